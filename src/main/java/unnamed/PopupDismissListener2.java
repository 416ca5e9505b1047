/*
 * Runs when a popup window closes: it stops any animation on the host's container, tells the host
 * the popup is gone, then notifies the optional extra listener.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final DismissListener owner;
    public final PopupHost dismissCallback;

    public PopupDismissListener2(PopupHost host, DismissListener listener) {
        this.dismissCallback = host;
        this.owner = listener;
    }

    @Override
    public final void onDismiss() {
        FrameLayout frameLayout = (FrameLayout) this.dismissCallback.binding.container;
        Animation animation = frameLayout.getAnimation();
        if (animation != null) {
            // Cancel then reset returns the animation to its start state before clearAnimation
            // detaches it from the view.
            animation.cancel();
            animation.reset();
        }
        frameLayout.clearAnimation();
        this.dismissCallback.onPopupDismissed();
        DismissListener listener = this.owner;
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
