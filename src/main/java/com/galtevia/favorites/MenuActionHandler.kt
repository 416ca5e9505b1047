/*
 * Supplies the toolbar menu for two hosts: mode 0 serves FragmentFavorites and any other mode
 * serves FragmentAlertConfigList. Each callback casts host according to mode, so pairing a mode
 * with the other fragment throws ClassCastException. onCreateMenu inflates the menu resource,
 * onPrepareMenu enables or hides items from the host's current state, and onMenuItemSelected acts
 * on a tapped item. Returning true consumes the click, while false leaves it to other menu
 * handlers.
 */
package com.galtevia.favorites

import android.content.DialogInterface
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.j3_2
import androidx.core.view.MenuProvider
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galtevia.R
import com.galtevia.api.exception.GalteviaClientOutdatedException
import com.galtevia.service.FeatureToggle
import com.galtevia.windalertconfig.FragmentAlertConfigList
import app.account.listeners.DialogClickListener
import app.account.listeners.DismissClickListener

class MenuActionHandler(
    private val host: BaseFragment,
    private val mode: Int,
) : MenuProvider {
    /**
     * Unknown item ids fall through to false in both modes, so only the two ids of each mode are
     * consumed.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val f = host as FragmentFavorites
                if (item.itemId == R.id.action_running_conditions) {
                    f.navigateTo(FeatureToggle.EDIT_FAVORITES)
                    val a = f.requireActivity() as GalteviaBaseActivity
                    // The alert list branch builds j3_2 the same way, differing only in passing 21
                    // instead of 6 and in storing the result in pendingDialog.
                    val callback = j3_2(a, f, 6)
                    f.actionMode = a.s().n(callback)
                } else if (item.itemId == R.id.action_customize) {
                    f.navigateTo(FeatureToggle.CUSTOMIZE_FAVORITES)
                    f.showConfigDialog()
                } else {
                    return false
                }
                return true
            }
            else -> {
                val f = host as FragmentAlertConfigList
                if (item.itemId == R.id.action_alert_edit_list) {
                    val list = f.alertConfigViewModel.items
                    // isEmpty holds list.isNotEmpty(), so it is true for a list with items.
                    val isEmpty = list.isNotEmpty()
                    // Edit mode starts only if the list has at least one item and every item is
                    // editable. An empty list or any non-editable item reports
                    // GalteviaClientOutdatedException instead.
                    val allEditable = isEmpty and list.all { it.isEditable }

                    if (allEditable) {
                        val a = f.requireActivity() as GalteviaBaseActivity
                        val callback = j3_2(a, f, 21)
                        f.pendingDialog = a.s().n(callback)
                    } else {
                        (f.requireActivity() as GalteviaBaseActivity).reportError(
                            GalteviaClientOutdatedException(),
                        )
                    }
                } else if (item.itemId == R.id.action_alert_mute) {
                    // The dialog lists three entries, and DialogClickListener in mode 2 receives
                    // the tapped entry's index, 0 to 2.
                    val events = arrayOf(
                        f.getString(2132017910),
                        f.getString(2132017909),
                        f.getString(2132017908),
                    )
                    val builder = MaterialAlertDialogBuilder(f.requireContext())
                        .setItems(events, DialogClickListener(f, 2))
                    val dialog = builder.create()
                    dialog.setTitle(f.getString(R.string.alert_mute_title))
                    // The negative button uses the platform's localized cancel text.
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        f.requireContext().getString(android.R.string.cancel),
                        DismissClickListener(1),
                    )
                    dialog.setIcon(android.R.drawable.ic_dialog_alert)
                    // Being cancelable lets the back button close the dialog without choosing an
                    // entry.
                    dialog.setCancelable(true)
                    try {
                        dialog.show()
                    } catch (e: Exception) {
                    }
                } else {
                    return false
                }
                return true
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (mode) {
            0 -> {
                menuInflater.inflate(R.menu.main_favorites, menu)
            }
            else -> {
                menuInflater.inflate(
                    R.menu.alert_config_list,
                    menu,
                )
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        when (mode) {
            0 -> {
                val f = host as FragmentFavorites
                // A missing adapter or item list counts as zero items, which disables both actions
                // below.
                val favorites = (f.favoritesAdapter?.items?.size ?: 0) > 0

                menu.findItem(R.id.action_running_conditions)?.isEnabled = favorites
                menu.findItem(R.id.action_customize)?.isVisible = f.showHomeSpot
                // With showHomeSpot true and no favorites, customize is visible but disabled.
                menu.findItem(R.id.action_customize)?.isEnabled = f.showHomeSpot and favorites
            }
            else -> {
                val f = host as FragmentAlertConfigList
                // This value comes only from whether layoutAlerts is VISIBLE; no network state is
                // read here.
                val networkAvailable = f.layoutAlerts.visibility == View.VISIBLE
                // menu items are only shown while the alert list is visible
                for (mi in 0 until menu.size()) {
                    (menu.getItem(mi) ?: throw IndexOutOfBoundsException()).isVisible = networkAvailable
                }

                // Enabling uses the adapter's item count, while the edit action itself checks the
                // view model's items.
                menu.findItem(R.id.action_alert_edit_list)?.isEnabled = f.alertConfigListAdapter.itemCount > 0
                // Mute also needs the alerts to be unmuted, so once muted it stays disabled until
                // isAlertsMuted returns false.
                menu.findItem(R.id.action_alert_mute)?.isEnabled =
                    !f.isAlertsMuted() && (f.alertConfigListAdapter.itemCount > 0)
            }
        }
    }
}
