/* Stand-in for material's clear-text end icon of a TextInputLayout (ClearTextEndIconDelegate, internal there): the
   field it clears and whether its icon shows (only while the field has focus and text). */
package unnamed;

import android.widget.EditText;

public final class SearchField {
    public EditText editText;
    public boolean iconVisible;

    public SearchField(EditText editText) {
        this.editText = editText;
    }

    public void refreshIconState() {
        iconVisible = editText != null && editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
    }
}
