/*
 * The companion's two helpers are shared with FavoritesBottomSheet: configActions lists the
 * choices and sendResult posts the pick and dismisses.
 */
package com.galtevia.favorites

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galtevia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Customize the favorites (dual-pane layouts): choose the home spot (and its model), or remove it. The choice goes
 * back as the fragment result "FAVORITES_CONFIG_DIALOG".
 */
class FavoritesDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created.
     */
    var hasHomeSpot = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val actions = configActions(hasHomeSpot)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.favorites_customize_title)
            .setItems(actions.map { getString(it.second) }.toTypedArray()) { _, which ->
                sendResult(this, actions[which].first)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val KEY_ACTION = "action"
        const val ACTION_CHOOSE_HOME_SPOT = "choose_home_spot"
        const val ACTION_REMOVE_HOME_SPOT = "remove_home_spot"

        /**
         * Choose always comes first; e.g. false gives [choose_home_spot], true gives
         * [choose_home_spot, remove_home_spot], and the dialog's which index selects from this
         * order.
         */
        fun configActions(hasHomeSpot: Boolean): List<Pair<String, Int>> =
            listOf(ACTION_CHOOSE_HOME_SPOT to R.string.favorites_choose_home_spot) +
                if (hasHomeSpot) listOf(ACTION_REMOVE_HOME_SPOT to R.string.favorites_remove_home_spot) else emptyList()

        fun sendResult(dialog: DialogFragment, action: String) {
            // Posted on the parent fragment manager under KEY_ACTION, in the form
            // FavoritesActionHandler.onFragmentResult reads; dismissal follows.
            dialog.parentFragmentManager.setFragmentResult("FAVORITES_CONFIG_DIALOG", Bundle().apply { putString(KEY_ACTION, action) })
            dialog.dismiss()
        }
    }
}
