package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Moves of the wind alert rows (WindAlertConfigAdapter, kind 0): rows move up and down only
 * through their drag handle (no long-press drag, no swipe). A row moves within the alerts; the
 * info row after them neither moves nor takes a place.
 */
public final class ItemDragCallback extends ItemTouchHelper.SimpleCallback {
    public final WindAlertConfigAdapter adapter;
    public final byte kind;

    public ItemDragCallback(WindAlertConfigAdapter adapter, byte kind) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
            @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        int count = adapter.items.size();
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= count || toPosition >= count) {
            return false;
        }
        Collections.swap(adapter.items, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
