// Stand-in for a library-internal password-toggle end icon named by ClickListener kind 2; no job reaches it.
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
