/*
 * Starts dragging a list item on a long press, working with a DragTouchHelper that owns the
 * RecyclerView, the item callback and the touch state. A long press finds the child view under the
 * event, takes its view holder and checks that the callback's movement flags allow it. If the
 * pressing pointer is the helper's active one, it records the start point and selects the holder
 * in state 2. Setting longPressEnabled to false turns this off.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public boolean longPressEnabled = true;
    public final DragTouchHelper touchHelper;

    @Override
    public final boolean onDown( MotionEvent e) {
        // Returns true for every down event, so this listener reports the gesture start as
        // handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        if (!this.longPressEnabled) {
            return;
        }

        DragTouchHelper helper = this.touchHelper;
        // Presses outside any child, or on a view with no holder, do nothing.
        View child = helper.findChildView(event);
        if (child != null) {

            RecyclerViewHolderBase holder = helper.recyclerView.M(child);
            if (holder != null) {

                ItemTouchCallback callback = helper.callback;
                RecyclerView recycler = helper.recyclerView;
                int flags = callback.getAbsoluteMovementFlags(recycler, holder);
                // The flags are first made absolute for the layout direction. The mask 16711680
                // (0xFF0000) keeps bits 16 to 23, and the press goes on only if one of them is
                // set.
                if ((ItemTouchCallback.convertToAbsoluteDirection(flags, recycler.getLayoutDirection()) & 16711680) != 0) {

                    int pointerId = event.getPointerId(0);
                    int activePointerId = helper.activePointerId;
                    // Only the first pointer of the event counts, and only when it is the pointer
                    // the helper is already tracking.
                    if (pointerId == activePointerId) {

                        int pointerIndex = event.findPointerIndex(activePointerId);
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // The start point becomes the press position and the accumulated dx and dy
                        // are zeroed before select, so later movement is measured from where the
                        // long press happened.
                        helper.initialTouchX = x;
                        helper.initialTouchY = y;
                        helper.dy = 0.0F;
                        helper.dx = 0.0F;
                        helper.select(holder, 2);
                    }
                }
            }
        }
    }

    public DragLongPressListener( DragTouchHelper touchHelper) {

        super();
        this.touchHelper = touchHelper;
    }
}
