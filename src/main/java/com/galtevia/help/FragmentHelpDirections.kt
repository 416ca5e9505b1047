/*
 * Describes a navigation action from the help screen to itself, carrying a nullable "url" that
 * FragmentHelpArgs.fromBundle reads back under the same key.
 */
package com.galtevia.help

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R

object FragmentHelpDirections {

    internal data class ActionFragmentHelpSelf(
        private val url: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_fragmentHelp_self

        /**
         * A new Bundle is built on each read, and putString keeps the key even for a null url, so
         * fromBundle's presence check still passes.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("url", url)
                return bundle
            }
    }
}
