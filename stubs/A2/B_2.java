// Stand-in for a library-internal password-toggle end icon named by ClickListener kind 2; no job reaches it.
package A2;

import android.widget.EditText;

public abstract class B_2 {
    public EditText f;

    public abstract void q();
}
