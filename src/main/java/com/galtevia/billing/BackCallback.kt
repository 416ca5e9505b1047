package com.galtevia.billing

import androidx.activity.OnBackPressedCallback

/** Back on the post-purchase page thanks for the purchase before the page can be left. */
class BackCallback(private val fragment: FragmentPlusPostPurchase) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        FragmentPlusPostPurchase.showPurchaseThanksDialog(fragment)
    }
}
