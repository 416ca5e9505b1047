package com.galtevia.help

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R

/**
 * The private constructor leaves the class as a namespace for the nested action types only.
 */
class FragmentMoreMenuDirections private constructor() {
    internal data class ActionMenuitemMoreToTermsAndConditions(
        public val externalURL: String,
        public val assetName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_menuitem_more_to_terms_and_conditions

        override val arguments: Bundle
            get() {
            // A new Bundle is built on each read, and the keys must match the argument names the
            // target destination reads. A null assetName is still put in the Bundle, with a null
            // value.
            val result = Bundle()
            result.putString("assetName", this.assetName)
            result.putString("externalURL", this.externalURL)
            return result
        }
    }

    /**
     * Unlike the terms action, externalURL may be null here.
     */
    internal data class ActionMenuitemMoreToFragmentPp(
        public val externalURL: String?,
        public val assetName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_menuitem_more_to_fragment_pp

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("assetName", this.assetName)
            result.putString("externalURL", this.externalURL)
            return result
        }
    }

    internal data class ActionMenuitemMoreToFragmentHelp(
        public val url: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_menuitem_more_to_fragment_help

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }
}
