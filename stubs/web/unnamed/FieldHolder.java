/* Stand-in for material's password-toggle end icon of a TextInputLayout (PasswordToggleEndIconDelegate, internal
   there): the field it toggles and whether its icon shows the password as visible. */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class FieldHolder {
    public EditText editText;
    public boolean iconChecked;

    public FieldHolder(EditText editText) {
        this.editText = editText;
    }

    public void refreshIconState() {
        iconChecked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
