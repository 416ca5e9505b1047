/*
 * Builds one plain text row per action from configActions and hands taps to sendResult, so it
 * reports through the same fragment result as the dialog.
 */
package com.galtevia.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Customize the favorites (phones): the same choices as [FavoritesDialogFragment] as a bottom sheet. */
class FavoritesBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read only in onCreateView; set it before the view is created or the remove row is missing.
     */
    var hasHomeSpot = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for ((action, label) in FavoritesDialogFragment.configActions(hasHomeSpot)) {
            val row = inflater.inflate(android.R.layout.simple_list_item_1, list, false) as TextView
            row.setText(label)
            row.setOnClickListener { FavoritesDialogFragment.sendResult(this, action) }
            list.addView(row)
        }
        return list
    }
}
