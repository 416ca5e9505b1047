package com.galtevia.billing

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The web view client of a page that shows content the app got (a news article, the post-purchase
 * page): links to web pages open in the device's browser instead of inside the page.
 */
class ContentWebViewClient(val fragment: Fragment, val kind: Int = 1) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!url.startsWith("http")) {
            return false
        }
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // no app takes the link: the page stays as it is
        }
        return true
    }
}
