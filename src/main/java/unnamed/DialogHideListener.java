package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galtevia.data.FloatingDialog;
import com.galtevia.data.Position;

/**
 * Ends a floating dialog's fade-out: the dialog's view is hidden and the dialog recorded as closed
 * for the spot (position and id) it was shown for, so it does not come back there.
 */
public final class DialogHideListener extends AnimatorListenerAdapter {
    public final Position position;
    public final View view;
    public final FloatingDialog dialog;
    public final String spotId;
    public final MultiRoleHolder holder;

    public DialogHideListener(Position position, View view, FloatingDialog dialog, String spotId, MultiRoleHolder holder) {
        this.position = position;
        this.view = view;
        this.dialog = dialog;
        this.spotId = spotId;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        ((FloatingDialogRepository) holder.primary).markDismissed(dialog, position, spotId);
    }
}
