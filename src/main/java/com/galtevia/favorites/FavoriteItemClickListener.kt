/*
 * Handles a click on a favorites row, with kind choosing between the delete path and the open
 * path. The delete path runs only in edit mode: it removes the row's spot from the favorite
 * service, offers an undo snackbar, then ends action mode and toggles the empty view as needed.
 * The open path runs only outside edit mode: after a 100 ms delay it refreshes the row and hands
 * its item to the fragment's onItemAction. Both paths re-read the holder's adapter position,
 * because the list can change after the row was bound.
 */
package com.galtevia.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.GalteviaBaseActivity
import unnamed.FavoritesAdapter
import unnamed.FavoritesViewHolder
import com.galtevia.R

class FavoriteItemClickListener(
    private val adapter: FavoritesAdapter,
    private val holder: FavoritesViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            KIND_DELETE_CLICKED -> {
                if (!adapter.editMode) return

                // Still up to date?
                val position = holder.bindingAdapterPosition
                // The holder may have been recycled or the list shortened since binding, so a
                // stale or out-of-range position is dropped rather than indexed.
                if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return

                val item = adapter.items.get(position) as FavoriteItem
                val fragment = adapter.favoritesFragment

                // Favorites before deleting, handed to the snackbar action
                val storageList = fragment.favoriteService.all

                // Without a fragment adapter nothing is deleted, even though the list was already
                // read.
                val favoritesAdapter = fragment.favoritesAdapter ?: return

                item.favoriteCellData?.spot?.let { spot ->
                    // Delete from favorites
                    fragment.favoriteService.remove(spot.spotId)

                    // Show undo snackbar
                    val actionLabel = fragment.getString(R.string.button_restore)
                    val activity = fragment.requireActivity() as GalteviaBaseActivity
                    val message = fragment.getString(R.string.msg_spot_deleted)
                    activity.runOnUiThread {
                        // The undo action passes the list read before removal back to setAll.
                        activity.showSnackbar(message, actionLabel, 0) { fragment.favoriteService.setAll(storageList) }
                    }
                }

                // Finish action mode when list is empty
                if (favoritesAdapter.items.size == 0) fragment.clearActionMode()

                // Show empty list if necessary
                fragment.setVisibility(
                    fragment.favoriteService.all.isEmpty(),
                    false,
                    true
                )
            }
            else -> {

                // Ignore clicks in edit mode
                if (adapter.editMode) return

                // Still up to date?
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return

                // Handle the click after a short delay
                v.postDelayed(
                    {
                        val current = holder.bindingAdapterPosition
                        // The position is read again when the delayed action runs, since the row
                        // may have moved or gone during the 100 ms wait.
                        if (current == RecyclerView.NO_POSITION || current >= adapter.items.size) return@postDelayed
                        adapter.notifyItemChanged(current)
                        adapter.favoritesFragment.onItemAction(adapter.items[current], null)
                    }, 100
                )
            }
        }
    }

    companion object {
        /**
         * Any kind value other than this one takes the open-item path.
         */
        private const val KIND_DELETE_CLICKED = 0
    }

}
