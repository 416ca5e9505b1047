package com.galtevia.help

import android.os.Bundle
import android.view.View
import app.support.BitmapUtils
import timber.log.Timber

/**
 * index picks the destination. Only 0 uses a generated directions class; the others navigate by
 * action ID.
 */
class MoreMenuNavigationListener(val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> { BitmapUtils.findNavController(v).p(FragmentMoreMenuDirections.ActionMenuitemMoreToFragmentHelp()) }
            5 -> { BitmapUtils.findNavController(v).n(2131361882, Bundle(), null) }
            4 -> { BitmapUtils.findNavController(v).n(2131361884, Bundle(), null) }
            3 -> { BitmapUtils.findNavController(v).n(R.id.action_menuitem_more_to_fragment_desktop_layout, Bundle(), null) }
            // This is the only destination that receives a null Bundle instead of an empty one.
            2 -> { BitmapUtils.findNavController(v).n(2131361885, null, null) }
            1 -> {
                // Only this destination catches IllegalArgumentException; it is logged instead of
                // propagating.
                try {
                    BitmapUtils.findNavController(v).n(2131361883, Bundle(), null)
                } catch (e: IllegalArgumentException) {
                    Timber.b(e)
                }
            }
            else -> { BitmapUtils.findNavController(v).n(2131361881, Bundle(), null) }
        }
    }
}
