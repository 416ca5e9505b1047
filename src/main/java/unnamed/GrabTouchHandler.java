package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The drag handle of a wind alert row (WindAlertConfigAdapter, kind 0): a finger down on it
 * starts dragging the row through the adapter's touch helper. The touch is not consumed.
 */
public final class GrabTouchHandler implements View.OnTouchListener {
    public final WindAlertConfigAdapter adapter;
    public final AlertConfigViewHolder holder;
    public final byte kind;

    public GrabTouchHandler(WindAlertConfigAdapter adapter, AlertConfigViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.itemTouchHelper.startDrag(holder);
        }
        return false;
    }
}
