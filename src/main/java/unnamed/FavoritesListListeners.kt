package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.favorites.FavoriteItem
import java.util.Collections

/** The map button of a favorite row: the spot on the map (the fragment's map action). */
class FavoriteButtonClickListener(private val adapter: FavoritesAdapter, private val item: FavoriteItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!adapter.editMode) adapter.favoritesFragment.onItemMapClick(item)
    }
}

/** The drag handle of a row in edit mode starts dragging it at once. */
class DragTouchListener(private val adapter: FavoritesAdapter, private val holder: FavoritesViewHolder) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (adapter.editMode && event.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.touchHelper.startDrag(holder)
            return true
        }
        return false
    }
}

/** A long press on a row: dragging in edit mode, else the fragment's long press (edit mode, config). */
class DragLongClickListener(private val adapter: FavoritesAdapter, private val holder: FavoritesViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return false
        if (adapter.editMode) {
            adapter.touchHelper.startDrag(holder)
        } else {
            adapter.favoritesFragment.onItemLongClick(adapter.items[position])
        }
        return true
    }
}

/** The welcome card's buttons: 0 takes the offer (the card's action), 1 dismisses it; both hide it. */
class WelcomeClickListener(private val adapter: FavoritesAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val welcome = adapter.items.firstOrNull { it.isWelcomeMessage } ?: return
        adapter.favoritesFragment.onItemAction(welcome, mapOf("button" to kind))
    }
}

/** An announcement's buttons: 0 the positive action, 1 the negative one (as the fragment's map click). */
class AnnouncementClickListener(
    private val adapter: FavoritesAdapter,
    private val holder: MicroAnnouncementViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return
        val item = adapter.items[position]
        if (kind == 0) adapter.favoritesFragment.onItemAction(item, null)
        else adapter.favoritesFragment.onItemMapClick(item)
    }
}

/**
 * Reordering in edit mode: a favorite row is moved among the favorite rows (the home spot keeps its
 * place), and the new order is written to the favorites when the drag ends.
 */
class DragCallback(private val adapter: FavoritesAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (adapter.editMode && viewHolder is FavoritesViewHolder) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else 0

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        if (to !is FavoritesViewHolder) return false
        val a = from.bindingAdapterPosition
        val b = to.bindingAdapterPosition
        if (a == RecyclerView.NO_POSITION || b == RecyclerView.NO_POSITION) return false
        Collections.swap(adapter.items, a, b)
        adapter.notifyItemMoved(a, b)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val ids = adapter.items.mapNotNull { it.favoriteCellData?.spot?.spotId }
        val service = adapter.favoritesFragment.favoriteService
        if (ids.toSet() == service.all.toSet() && ids != service.all) service.setAll(ids)
    }
}
