/*
 * Defines navigation actions from the upgrade screen to two destinations, each passing an external
 * URL. Both action classes and the outer constructor are private, so only code inside this class
 * can create them. Each builds a fresh Bundle on every read of arguments, using the keys
 * "assetName" and "externalURL", the same names as FragmentPlusPostPurchaseArgs's fields.
 */
package com.galtevia.billing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R

class FragmentUpgradeDirections private constructor() {
    private class ActionFragmentUpgradeToFragmentPp internal constructor(val externalURL: String?) : NavDirections {
        /**
         * Never assigned, so "assetName" is always put as null.
         */
        private val assetName: String? = null

        override val actionId = R.id.action_fragment_upg_to_fp
        override val arguments : Bundle
            get() {
                val result = Bundle()
                result.putString("assetName", assetName)
                result.putString("externalURL", externalURL)
                return result
            }

        /**
         * Lets an action be destructured into its external URL.
         */
        operator fun component1(): String? = externalURL

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFragmentUpgradeToFragmentPp) return false
            if (externalURL != other.externalURL) return false
            if (assetName != other.assetName) return false
            return true
        }

        /**
         * Hashes externalURL times 31 plus the asset name's hash; with both null the result is 0.
         */
        override fun hashCode(): Int {
            val result = (externalURL?.hashCode() ?: 0) * 31
            return result + (assetName?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ActionFragmentUpgradeToFragmentPp(externalURL=$externalURL, assetName=$assetName)"
        }
    }

    private class ActionFragmentUpgradeToFragmentToc internal constructor(val externalURL: String?) : NavDirections {
        private val assetName: String? = null
        override val actionId = R.id.action_fragment_upg_to_ft
        override val arguments : Bundle
            get() {
                val result = Bundle()
                result.putString("assetName", assetName)
                result.putString("externalURL", externalURL)
                return result
            }

        operator fun component1(): String? = externalURL

        /**
         * Since assetName is always null, two actions are equal exactly when their external URLs
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFragmentUpgradeToFragmentToc) return false
            if (externalURL != other.externalURL) return false
            if (assetName != other.assetName) return false
            return true
        }

        override fun hashCode(): Int {
            val result = (externalURL?.hashCode() ?: 0) * 31
            return result + (assetName?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ActionFragmentUpgradeToFragmentToc(externalURL=$externalURL, assetName=$assetName)"
        }
    }
}
