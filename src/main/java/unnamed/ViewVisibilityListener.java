/*
 * Turns visibility events into ViewController actions chosen by the type byte: type 0 dispatches
 * an event, and other types update the tracked position.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashMap;

public final class ViewVisibilityListener implements VisibilityObserver {
    public final byte type;
    public final ViewController controller;

    public ViewVisibilityListener(ViewController viewController, byte type) {
        this.type = type;
        this.controller = viewController;
    }

    @Override
    public final void onVisibilityChanged(VisibilityEvent visibilityEvent) {
        byte b = this.type;
        ViewController viewController = this.controller;
        switch (b) {
            case 0:
                HashMap hashMap = new HashMap();
                // The visible flag becomes the string "1" when true and "0" when false. It is sent
                // under the key isVisible with the event name onAdVisibilityChanged.
                hashMap.put("isVisible", true != visibilityEvent.visible ? "0" : "1");
                viewController.dispatchEvent(hashMap, "onAdVisibilityChanged");
                return;
            case 1:
                Rect rect = visibilityEvent.bounds;
                // Type 1, like the default branch, passes the top-left corner of the event bounds
                // to the position tracker.
                viewController.getPositionTracker().updatePosition(rect.left, rect.top);
                return;
            default:
                Rect rect2 = visibilityEvent.bounds;
                viewController.getPositionTracker().updatePosition(rect2.left, rect2.top);
                return;
        }
    }
}
