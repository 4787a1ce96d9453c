// Stand-in for a library-internal clear-text end icon named by ClickListener kind 0; no job reaches it.
package textfield;

import android.widget.EditText;

public abstract class ClearTextEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
