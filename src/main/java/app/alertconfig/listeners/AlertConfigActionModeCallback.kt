/*
 * Drives the list's edit mode from the action mode's lifecycle. Creating the mode sets the
 * adapter's editing flag, and destroying it clears the flag, each time redrawing every row.
 */
package app.alertconfig.listeners

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import app.base.GalteviaBaseActivity
import com.galtevia.windalertconfig.FragmentAlertConfigList

/**
 * The edit mode of the alert config list: rows show their grab handle and delete button while it
 * lasts.
 */
class AlertConfigActionModeCallback(
    private val activity: GalteviaBaseActivity,
    private val fragment: FragmentAlertConfigList,
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        setEditing(true)
        return true
    }

    /**
     * notifyDataSetChanged rebinds all rows, because the flag changes how each visible row looks.
     */
    private fun setEditing(editing: Boolean) {
        val adapter = fragment.alertConfigListAdapter
        adapter.editing = editing
        adapter.notifyDataSetChanged()
    }

    /**
     * False reports that the menu was not updated. Action items are not handled either.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        setEditing(false)
        // Asks the activity to build its options menu anew once edit mode ends.
        activity.invalidateOptionsMenu()
    }
}
