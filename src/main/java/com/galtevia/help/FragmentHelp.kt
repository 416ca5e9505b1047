/*
 * Shows a help page in a WebView. The address comes from the navigation arguments and falls back
 * to a default string resource when the argument is null. onViewCreated attaches the progress and
 * page clients, enables JavaScript and loads the address with a query that names the platform and
 * the user's tier. The headers for that request come from HelpAssets. Scroll position is kept as a
 * fraction: onPause computes it, onSaveInstanceState stores it and onCreate reads it back after
 * recreation.
 */
package com.galtevia.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.AppFeature
import java.util.Locale

/**
 * Shows a help page in a web view.
 *
 */
class FragmentHelp : BaseFragment() {
	
    /**
     * Set in onCreate, which runs before onViewCreated reads it to build the request.
     */
    private lateinit var url: String
    /**
     * Fraction of the content height scrolled, or null until onPause runs or saved state restores
     * it.
     */
    var scrollProgress: Float? = null

    @JvmField
    var webView: WebView? = null
    var loadingIndicator: View? = null
	
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentHelpArgs = FragmentHelpArgs.fromBundle(requireArguments())
        // fromBundle requires the key to be present, but its value may still be null, and in that
        // case the default help URL is used.
        url = fragmentHelpArgs.url ?: getString(R.string.help_url_default)

        // Runs only on recreation; the key is written only for a non-null progress, so a missing
        // key reads as 0f.
        savedInstanceState?.let {
            scrollProgress = it.getFloat(KEY_PROGRESS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On an exception the fragment returns no view, so onViewCreated is not called and webView
        // stays null.
        try {
            return inflater.inflate(R.layout.fragment_help, container, false)
        } catch (e: Exception) {
            // Inflation failed; the fragment shows no view.
        }
        return null
    }

    override fun onStart() {
        super.onStart()
		
        // Clears any action-bar subtitle; a null supportActionBar skips the call.
        val toolbarController = (requireActivity() as GalteviaBaseActivity).supportActionBar
        toolbarController?.setSubtitle(null)
    }

    override fun onResume() {
        super.onResume()
        
        setTitle(getString(R.string.help_label))
    }

    override fun onPause() {
        super.onPause()
        // Example: scrollY 600, top 0 and contentHeight 2000 give 0.3. The division is in Float,
        // so a contentHeight of 0 yields Infinity or NaN instead of throwing.
        webView?.let { webView ->
            scrollProgress = (webView.scrollY - webView.top).toFloat() /
                    webView.contentHeight
        }
    }
	
    override fun onSaveInstanceState(outState: Bundle) {
        // Writes nothing while the progress is unknown, which the restore in onCreate reads as 0f.
        scrollProgress?.let {
            outState.putFloat(KEY_PROGRESS, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressIndicator = view.findViewById<View>(R.id.helpWebPageProgressIndicator)
        webView = view.findViewById(R.id.helpWebPageWebView)
        loadingIndicator = view.findViewById(R.id.webPageLoadingIndicator)
        webView?.webChromeClient = ProgressChromeClient(progressIndicator)
        val settings = webView?.settings
        // JavaScript is enabled for the loaded help page.
        settings?.javaScriptEnabled = true
        webView?.webViewClient = HelpWebViewClient(this)

        val isPro = GalteviaApplication.isPro
        val isPlus = authorizationService.isAuthorized(AppFeature.PLUS)
        apiEnvironment()
        val headers = HelpAssets.requestHeaders(url)

        // Example: a Pro user who is not Plus gets the address followed by
        // "?platform=android&skew=pro". The final "" fills the second %s with nothing, and
        // Locale.US keeps the formatting independent of the device locale.
        webView?.loadUrl(
            url + String.format(
                Locale.US,
                "?platform=android&skew=%s%s",
                when {
                    // Plus is checked first, so a user with both Plus and Pro is reported as
                    // "plus".
                    isPlus -> "plus"
                    isPro -> "pro"
                    else -> "free"
                },
                ""
            ),
            headers
        )
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val KEY_PROGRESS = "KEY_PROGRESS"
    }
}
