/*
 * Holds a Compose host view, a node callback and the view's autofill identifier, which is read
 * once at construction.
 */
package unnamed;

import android.view.autofill.AutofillId;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AutofillNodeHolder implements AutofillHandler {
    public final AutofillNodes callback;
    public final AutofillId autofillId;
    public final AndroidComposeView view;

    public AutofillNodeHolder(AndroidComposeView view, AutofillNodes callback) {
        this.view = view;
        this.callback = callback;
        AutofillHelpers.requireManager(view);
        // Construction throws an illegal-state error when no identifier is found, so every built
        // holder has a non-null autofillId.
        TaggedTask taggedTask = ViewAutofill.autofillIdOf(view);
        AutofillId autofillId = taggedTask != null ? (AutofillId) taggedTask.target : null;
        if (autofillId == null) {
            throw ProtoUtil.illegalState("Required value was null.");
        }
        this.autofillId = autofillId;
    }
}
