/*
 * Shows HTML content through FragmentHTML with its own WebViewClient and takes over back presses
 * while resumed. A BackCallback is created and registered on each onResume and removed on onPause,
 * so onPause relies on the earlier onResume having set the lateinit field.
 * showPurchaseThanksDialog offers a dialog with two PostPurchaseRunnable actions, but only while
 * the fragment is attached to a context.
 */
package com.galtevia.billing

import android.webkit.WebView
import app.base.GalteviaBaseActivity
import app.legend.ErrorDialogs
import com.galtevia.R
import com.galtevia.display.FragmentHTML

class FragmentPlusPostPurchase : FragmentHTML() {

    lateinit var onBackPressedCallback: BackCallback
    override fun onWebViewCreated(webView: WebView) {
        webView.webViewClient =
            ContentWebViewClient(this, 0)
    }

    override fun onPause() {
        super.onPause()

        // Remove the onBackPressedCallback since this fragment is not active anymore
        onBackPressedCallback.remove()

    }

    override fun onResume() {
        super.onResume()
        mainActivity?.configureSystemBars()

        // Handle back presses while this fragment is resumed
        onBackPressedCallback = BackCallback(this)
        (requireActivity() as GalteviaBaseActivity).onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    companion object {
        fun showPurchaseThanksDialog(purchase: FragmentPlusPostPurchase) {

            if (purchase.context != null) {
                ErrorDialogs.showErrorDialog(
                    purchase.requireContext(),
                    purchase.getString(R.string.dialog_purchase_thanks_title),
                    purchase.getString(R.string.dialog_purchase_thanks_text),
                    purchase.getString(R.string.ok),
                    purchase.getString(R.string.open_billing_history),
                    PostPurchaseRunnable(purchase, 0),
                    PostPurchaseRunnable(purchase, 1)
                )

                // System bars are configured again after the dialog is shown.
                purchase.mainActivity?.configureSystemBars()
            }
        }
    }
}
