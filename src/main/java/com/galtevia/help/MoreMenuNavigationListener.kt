package com.galtevia.help

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.galtevia.R
import timber.log.Timber

class MoreMenuNavigationListener(val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> { Navigation.findNavController(v).navigate(FragmentMoreMenuDirections.ActionMenuitemMoreToFragmentHelp()) }
            5 -> { Navigation.findNavController(v).navigate(2131361882, Bundle(), null) }
            4 -> { Navigation.findNavController(v).navigate(2131361884, Bundle(), null) }
            3 -> { Navigation.findNavController(v).navigate(R.id.action_menuitem_more_to_fragment_desktop_layout, Bundle(), null) }
            // Only this index passes null instead of an empty Bundle as arguments.
            2 -> { Navigation.findNavController(v).navigate(2131361885, null, null) }
            1 -> {
                try {
                    // Navigation throws IllegalArgumentException when the action is not reachable
                    // from the current destination; here it is logged instead of crashing.
                    Navigation.findNavController(v).navigate(2131361883, Bundle(), null)
                } catch (e: IllegalArgumentException) {
                    Timber.e(e)
                }
            }
            7 -> { Navigation.findNavController(v).navigate(R.id.action_menuitem_more_to_fragmentDebugInfo, Bundle(), null) }
            else -> { Navigation.findNavController(v).navigate(2131361881, Bundle(), null) }
        }
    }
}
