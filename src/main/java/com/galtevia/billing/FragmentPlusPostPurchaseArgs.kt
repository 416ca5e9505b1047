/*
 * Carries an asset name and an optional external URL.
 */
package com.galtevia.billing

data class FragmentPlusPostPurchaseArgs(val assetName: String, val externalURL: String?) {
    companion object
}
