/*
 * Writes the floating dialog's id to the debug log when the animation it listens to reaches its
 * end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtevia.data.FloatingDialog;

import timber.log.Timber;

/** Notes a floating dialog as shown once its slide-in has ended. */
public final class DialogShownListener extends AnimatorListenerAdapter {
    public final MultiRoleHolder holder;
    public final FloatingDialog dialog;

    public DialogShownListener(MultiRoleHolder holder, FloatingDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so this line can log a dialog whose
        // slide-in was cut short.
        Timber.Forest.d("Floating dialog %s shown", dialog.getId());
    }
}
