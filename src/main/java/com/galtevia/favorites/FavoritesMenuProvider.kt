/*
 * onPrepareMenu enables and shows items from the fragment's state; onMenuItemSelected starts edit
 * mode or opens the customize dialog.
 */
package com.galtevia.favorites

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.base.GalteviaBaseActivity
import com.galtevia.R

/**
 * The favorites' options menu: edit (the action mode with drag handles and delete buttons) and,
 * with the home spot, customize. Both need a favorite.
 */
class FavoritesMenuProvider(private val f: FragmentFavorites, private val mode: Int) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_favorites, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // No adapter counts as zero items, so both actions stay disabled.
        val favorites = (f.favoritesAdapter?.items?.size ?: 0) > 0
        menu.findItem(R.id.action_running_conditions)?.isEnabled = favorites
        // Customize hides entirely without the home spot option and is disabled with an empty
        // list.
        menu.findItem(R.id.action_customize)?.isVisible = f.showHomeSpot
        menu.findItem(R.id.action_customize)?.isEnabled = f.showHomeSpot and favorites
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_running_conditions -> {
                val a = f.requireActivity() as GalteviaBaseActivity
                // The action mode is kept on the fragment; FavoritesActionModeCallback sets it
                // back to null when the mode ends.
                f.actionMode = a.startSupportActionMode(FavoritesActionModeCallback(a, f, 6))
            }
            R.id.action_customize -> f.showConfigDialog()
            else -> return false
        }
        return true
    }
}
