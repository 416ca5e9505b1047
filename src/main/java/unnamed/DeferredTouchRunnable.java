/*
 * Runnable that a TouchHandler schedules. Kind 0 stops the parent from intercepting touches, and
 * other kinds turn a held touch into a long press by cancelling the view's own press handling.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DeferredTouchRunnable implements Runnable {
    public final TouchHandler touchHandler;

    public DeferredTouchRunnable(TouchHandler handler, byte kind) {
        this.kind = kind;
        this.touchHandler = handler;
    }

    public final byte kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                View view = touchHandler.view;
                // The parent may be null when the view is detached, so the request is only made
                // when one exists.
                ViewParent parent = view.getParent();
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                break;
            default:
                // Clears whatever the handler has pending before it checks whether a long press
                // may fire.
                touchHandler.cancelPending();
                View v = touchHandler.view;
                // Only enabled views that are not long-clickable themselves get the synthetic
                // handling. A long-clickable view runs its own long press.
                if (v.isEnabled() && !v.isLongClickable()) {
                    if (touchHandler.canTriggerLongPress()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        long now = SystemClock.uptimeMillis();
                        // A synthetic ACTION_CANCEL at the current uptime ends the view's own
                        // pressed and click tracking, so lifting the finger later does not also
                        // count as a click.
                        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        v.onTouchEvent(event);
                        // MotionEvent.obtain takes the event from a pool, so it is given back once
                        // the view has consumed it.
                        event.recycle();
                        // The flag is set only after the cancel has been sent, for the handler to
                        // read on later events.
                        touchHandler.longPressTriggered = true;
                    }
                }
                break;
        }
    }
}
