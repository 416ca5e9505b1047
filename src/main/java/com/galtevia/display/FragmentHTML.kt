package com.galtevia.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import com.galtevia.R
import com.galtevia.help.HelpAssets
import java.util.Locale
import unnamed.SupportUrlOverrideClient

/**
 * Fragment that displays basic HTML content in a WebView. You may use this
 * either for files under app/src/main/assets/ or externally accessible URLs.
 */
open class FragmentHTML : BaseFragment() {

    val layoutResId = R.layout.fragment_web_view

    var assetName: String? = null
    var externalUrl: String? = null
    var webView: WebView? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without arguments. Either value may
        // still be null; which one is used is decided in onViewCreated.
        with(FragmentHTMLArgs.fromBundle(requireArguments())) {
            this@FragmentHTML.assetName = this.assetName
            externalUrl = this.externalURL
        }
    }

    /**
     * An inflation error is swallowed and returned as null instead of being thrown.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return try {
            inflater.inflate(layoutResId, container, false)
        } catch (ex: Exception) {
            null
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        webView?.saveState(outState)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        webView = view.findViewById(R.id.webview)
        // On restore the WebView reuses its saved state and the fresh load below is skipped.
        savedInstanceState?.let { bundle -> webView?.restoreState(bundle) }

        if (savedInstanceState == null) {

            // An asset name takes precedence when both are set; with neither set this throws.
            val url =
                if (assetName != null) {

                    // Open file from assets path, selected by the current locale

                    val supportedLanguages = HelpAssets.SUPPORTED_LANGUAGES
                    // The asset file depends on the default locale, so a language change only
                    // shows after a fresh load.
                    val filename =
                        HelpAssets.resolveAssetPath(
                            assetName!!, requireContext(),
                            Locale.getDefault(),
                        )
                    "file:///android_asset/$filename"

                } else {

                    // Open external URL

                    if (externalUrl == null) throw IllegalStateException("No asset or external URL given")
                    externalUrl!!

                }

            preferences

            // Request headers for the URL
            val headers = HelpAssets.requestHeaders(url)

            webView?.apply {
                // Mail, upgrade and app-resource links are handled in the app, other web links
                // open in the browser; the hook below may put another client in its place.
                (activity as? GalteviaBaseActivity)?.let { host ->
                    webViewClient = SupportUrlOverrideClient(host, host.analyticsService)
                }
                // The hook runs before JavaScript is enabled, so any javaScriptEnabled value it
                // sets is overwritten with true.
                onWebViewCreated(this)
                settings.javaScriptEnabled = true

                // The headers go only with this request, not with links followed inside the page.
                loadUrl(url, headers)
            }
        }
    }

    /**
     * Override this method to configure the web view before the content is loaded.
     */
    open fun onWebViewCreated(webView: WebView) {
    }
}
