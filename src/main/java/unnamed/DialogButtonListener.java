/*
 * Handles a click on one floating dialog button. A button that is not a close button has its
 * action string parsed as a URI and opened with an ACTION_VIEW intent from the clicked view's
 * context. The dialog is then hidden.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galtevia.data.FloatingDialog;
import com.galtevia.data.FloatingDialogButton;

import timber.log.Timber;

/**
 * A floating dialog's primary or secondary button: opens the button's link (unless the button only
 * closes), then hides the dialog, which records it as closed.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final FloatingDialogButton button;
    public final DialogHideAction hideAction;
    public final boolean primary;
    public final MultiRoleHolder holder;
    public final FloatingDialog dialog;

    public DialogButtonListener(FloatingDialogButton button, DialogHideAction hideAction, boolean primary,
            MultiRoleHolder holder, FloatingDialog dialog) {
        this.button = button;
        this.hideAction = hideAction;
        this.primary = primary;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!button.isCloseButton()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(button.getAction()));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no installed app can open the link, a warning is logged with the dialog id
                // and action instead of the click failing, so the click still hides the dialog.
                Timber.Forest.w(e, "No app for floating dialog %s action %s", dialog.getId(), button.getAction());
            }
        }
        // This runs whether the link opened, failed or was skipped, so every click closes the
        // dialog.
        hideAction.invoke();
    }
}
