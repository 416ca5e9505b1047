/*
 * Gesture listener that acts only on flings. It classifies a fling by its dominant axis into
 * direction codes 1, 2, 8 and 4, or -1 for none, and estimates a duration in milliseconds. It then
 * dispatches a swipe to the target only when that code equals the target state's enabled
 * direction. Every callback returns false or does nothing, so no event is consumed, even after a
 * dispatch. A null target disables all handling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final GestureTarget gestureTarget;
    public final GestureConfig gestureConfig;

    public SwipeGestureListener(GestureTarget target, GestureConfig config) {
        this.gestureTarget = target;
        this.gestureConfig = config;
    }

    @Override
    public final synchronized boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureTarget target = this.gestureTarget;
        if (target != null) {
            int swipeDirection;
            int flingDuration;

            // Equal horizontal and vertical speeds fall through to the vertical branch.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX > 0) {
                    swipeDirection = 1;
                    // Duration is distance divided by velocity, converted to ms. For example, 300
                    // px at 1500 px/s gives 200 ms.
                    flingDuration = (int) ((e2.getX() - e1.getX()) / velocityX * 1000);
                } else if (velocityX < 0) {
                    swipeDirection = 2;
                    flingDuration = (int) ((e2.getX() - e1.getX()) / velocityX * 1000);
                } else {
                    swipeDirection = -1;
                    flingDuration = 0;
                }
            } else if (velocityY > 0) {
                swipeDirection = 8;
                flingDuration = (int) ((e2.getY() - e1.getY()) / velocityY * 1000);
            } else if (velocityY < 0) {
                swipeDirection = 4;
                flingDuration = (int) ((e2.getY() - e1.getY()) / velocityY * 1000);
            } else {
                swipeDirection = -1;
                flingDuration = 0;
            }

            int currentFramePos;
            // The read happens under the target's monitor, pairing it with any code that updates
            // that state while holding the same lock.
            synchronized (target) {
                currentFramePos = target.state.getEnabledDirection();
            }
            // Only an exact match dispatches. For example, a rightward fling with code 1 is
            // ignored when the enabled direction is 8.
            if (swipeDirection == currentFramePos) {
                target.dispatchSwipe(gestureConfig.target, flingDuration);
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final synchronized boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
