package com.galtevia.favorites

import android.graphics.Rect
import android.view.View
import androidx.appcompat.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.GalteviaBaseActivity
import com.galtevia.R

/** The add button of the empty favorites: to the spot search, where spots are added from. */
class AddFavoriteClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        Navigation.findNavController(v).navigate(R.id.main_nav_spots)
    }
}

/** Space around the cards of the grid (dual pane), in dp. */
class SpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = (spaceDp * view.resources.displayMetrics.density).toInt()
        outRect.set(px, px, px, px)
    }
}

/** Rows are the same when they show the same spot, announcement or the welcome card. */
class FavoritesDiffCallback(private val old: List<FavoriteItem>, private val new: List<FavoriteItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = old[oldItemPosition]
        val b = new[newItemPosition]
        return a.isWelcomeMessage == b.isWelcomeMessage &&
            a.favoriteCellData?.spot?.spotId == b.favoriteCellData?.spot?.spotId &&
            a.microAnnouncement?.id == b.microAnnouncement?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = old[oldItemPosition].favoriteCellData
        val b = new[newItemPosition].favoriteCellData
        return old[oldItemPosition] == new[newItemPosition] && a?.spot?.name == b?.spot?.name &&
            a?.currentConditions == b?.currentConditions && a?.currentConditions?.weatherData == b?.currentConditions?.weatherData &&
            a?.windAlert == b?.windAlert && a?.isDay == b?.isDay && a?.type == b?.type
    }
}

/**
 * Edit mode of the favorites (the action mode): rows show their drag handle and delete button;
 * it ends with the action mode.
 */
class FavoritesActionModeCallback(
    private val activity: GalteviaBaseActivity,
    private val fragment: FragmentFavorites,
    private val kind: Int,
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.title = activity.getString(R.string.favorites_edit_title)
        setEditMode(true)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

    override fun onDestroyActionMode(mode: ActionMode) {
        setEditMode(false)
        fragment.actionMode = null
    }

    private fun setEditMode(on: Boolean) {
        fragment.favoritesAdapter?.let {
            it.editMode = on
            it.notifyDataSetChanged()
        }
    }
}
