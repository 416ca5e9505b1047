/*
 * Forwards system back-gesture callbacks to a BackGestureListener, wrapping each BackEvent in a
 * new BackEventWrapper. Start, progress and cancel events are dropped while the owner has no
 * activeCallback.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackGestureCallback implements OnBackAnimationCallback
{
    public final BackGestureOwner owner;
    public final BackGestureListener listener;

    public BackGestureCallback(BackGestureOwner backGestureOwner, BackGestureListener backGestureListener) {
        this.owner = backGestureOwner;
        this.listener = backGestureListener;
    }

    @Override
    public final void onBackCancelled() {
        // The check runs on every event, so clearing owner.activeCallback silences later events
        // without unregistering this callback.
        if (this.owner.activeCallback == null) return;
        this.listener.onCancelled();
    }

    @Override
    public final void onBackInvoked() {
        // Unlike the other three callbacks, invocation is forwarded even when owner.activeCallback
        // is null.
        this.listener.onInvoked();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.activeCallback != null) {
            BackEventWrapper backEventWrapper = new BackEventWrapper(backEvent);
            this.listener.onProgressed(backEventWrapper);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.activeCallback != null) {
            BackEventWrapper backEventWrapper = new BackEventWrapper(backEvent);
            this.listener.onStarted(backEventWrapper);
        }
    }
}
