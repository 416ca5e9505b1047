/*
 * Passes a dialog dismissal on to the held object's own onDismiss, giving it that object's Q value
 * instead of the dismissed interface, and does nothing while Q is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.i fragment;

    public DialogDismissListener(androidx.fragment.app.i fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.fragment.app.i fragment = this.fragment;
        Dialog dialog = fragment.Q;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
