package unnamed;

import android.widget.EditText;

/**
 * Holds one value. Given an edit text, it holds that text's emoji helper parts (EditorParts), as
 * the emoji2 edit-text helper does.
 */
public class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value instanceof EditText ? new EditorParts((EditText) value) : value;
    }
}
