package unnamed;

import android.widget.EditText;

/** Stands in for emoji2's edit-text helper internals: the edit text and its emoji text watcher. */
public class EditorParts {
    public final EditText editText;
    public final EmojiTextWatcher textWatcher;

    public EditorParts(EditText editText) {
        this.editText = editText;
        this.textWatcher = new EmojiTextWatcher(editText);
    }
}
