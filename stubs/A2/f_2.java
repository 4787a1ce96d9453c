// Stand-in for a library-internal clear-text end icon named by ClickListener kind 0; no job reaches it.
package A2;

import android.widget.EditText;

public abstract class f_2 {
    public EditText i;

    public abstract void q();
}
