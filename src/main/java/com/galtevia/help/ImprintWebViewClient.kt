package com.galtevia.help

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.util.ViewHelpers
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.galtevia.data.Product

class ImprintWebViewClient(val fragment: FragmentImprint, val progressView: View?) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.updateBackState()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressView?.visibility = View.GONE
        fragment.webView?.visibility = View.VISIBLE
        fragment.updateBackState()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        if (!request.isForMainFrame) return
        ViewHelpers.showEmptyState(
            progressView,
            null,
            ReloadClickListener(fragment, 1),
            fragment.webView
        )
        fragment.updateBackState()
    }

    override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
        val url = webResourceRequest.url.toString()
        when {
            // If the fragment has no context, nothing starts, yet the method still returns true
            // below.
            url.endsWith(licenseURL) -> {
                fragment.context?.let {
                    val intent = Intent(it, OssLicensesMenuActivity::class.java)
                    fragment.startActivity(intent)
                    return true
                }
            }
            url.endsWith("upgrade_plus.htm") -> {
                fragment.analyticsService.logEvent("plus_upsell_imprint")
                fragment.mainActivity?.startBilling(Product.PLUS)
                return true
            }
            else -> {
                if (!url.startsWith("http")) {
                    // Non-web URLs go to the base class's string overload, which this class does
                    // not override, and its answer is returned.
                    return shouldOverrideUrlLoading(view, url)
                }
                fragment.context?.let {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )

                    // Any failure to start a viewer is ignored. True is still returned, so the web
                    // view never loads outside pages itself.
                    try {
                        it.startActivity(intent)
                    } catch (e: Exception) {
                        // noop
                    }
                }
            }
        }
        return true
    }

    companion object {
        private const val licenseURL = "vendor.example/apps/third_party_licenses.htm"
    }
}
