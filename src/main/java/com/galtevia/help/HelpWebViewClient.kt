package com.galtevia.help

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.Navigation
import app.base.GalteviaBaseActivity
import app.ui.util.ViewHelpers
import com.galtevia.data.Product
import timber.log.Timber
import unnamed.ScreenInfo
import java.net.MalformedURLException
import java.net.URL
import kotlin.math.roundToInt

class HelpWebViewClient(val fragment: FragmentHelp) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // set action bar text
        fragment.mainActivity?.supportActionBar?.title = view.title

        // scroll to the stored relative position
        fragment.scrollProgress?.let {
            // scrollProgress is a fraction of the content below the view's top: with contentHeight
            // 2000, top 100 and 0.5 this gives 1900 * 0.5 + 100 = 1050.
            val contentScroll = (view.contentHeight - view.top) * it + view.top

            // roundToInt throws on NaN, so a NaN position skips the scroll.
            if (!contentScroll.isNaN()) {
                view.scrollTo(0, contentScroll.roundToInt())
            }
        }

        try {
            // The screen name is "Help" plus the URL path, e.g. "Help/index.htm"; a malformed URL
            // skips the log.
            URL(url).path?.let { fragment.analyticsService.logScreenView(fragment, "Help$it", ScreenInfo.OTHER, null) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The page is shown as soon as loading starts, not when it finishes.
        fragment.loadingIndicator?.visibility = View.GONE
        fragment.webView?.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // This also fires for failed subresources, which leave the page as it is; only a failed
        // main frame shows the empty state.
        super.onReceivedError(view, request, error)
        Timber.i("WebResourceError: %s", error)
        if (!request.isForMainFrame) return
        ViewHelpers.showEmptyState(
            fragment.loadingIndicator,
            null,
            ReloadClickListener(fragment, 0),
            fragment.webView
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
        val url = webResourceRequest.url.toString()

        // handle mailto links
        if (url.startsWith("mailto:") && url.length > 7) {
            val to = url.substring(url.indexOf(':') + 1)

            // only send email if we can parse a valid email address,
            // no funny business here
            if (Patterns.EMAIL_ADDRESS.matcher(to).matches()) {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                    putExtra(Intent.EXTRA_SUBJECT, "Support Question")
                }

                // only start the intent if an email client accepts it
                return if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                    true
                } else {
                    false
                }
            }
            return false
        } else if (url.endsWith("upgrade_plus.htm")) {
            (fragment.requireActivity() as GalteviaBaseActivity).startBilling(Product.PLUS)
            return true
        } else if (url.startsWith("http") && !url.contains("vendor.example/apps/help")) {
            // open external links outside the app
            return try {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
                true
            } catch (e: Exception) {
                false
            }
        }

        // send url to nav controller
        val webView = fragment.webView ?: return true
        Navigation.findNavController(webView).navigate(
            FragmentHelpDirections.ActionFragmentHelpSelf(url)
        )

        return true
    }
}
