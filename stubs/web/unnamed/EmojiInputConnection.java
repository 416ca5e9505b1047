/*
 * Unlike emoji2's, deleteSurroundingText here never deletes emoji whole.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** Stands in for emoji2's EmojiInputConnection: wraps an edit text's input connection. */
public class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo info;

    public EmojiInputConnection(EditorInfo info, InputConnection target, EditText editText) {
        super(target, false);
        this.info = info;
        this.editText = editText;
    }
}
