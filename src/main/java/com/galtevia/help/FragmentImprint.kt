/*
 * Shows the imprint page in a WebView under a footer text line with version details and a click
 * listener. onViewCreated loads the imprint address with headers from HelpAssets and sets the
 * title of the open-source licences screen. On each resume the screen is logged as "About", and a
 * fresh back-press callback replaces the previous one. updateBackState enables the callback only
 * while the WebView has history to go back to. While the callback is disabled, back presses pass
 * to the dispatcher's other handlers. onStart removes any callback left from an earlier visit.
 */
package com.galtevia.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.billing.FragmentBackPressCallback
import unnamed.ScreenInfo
import java.util.Locale

/**
 * Shows the imprint page in a web view.
 *
 */
class FragmentImprint : BaseFragment() {
	
    @JvmField
    var webView: WebView? = null
    /**
     * At most one callback is kept here, and each onResume replaces it.
     */
    private var onBackPressedCallback: FragmentBackPressCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            return inflater.inflate(R.layout.fragment_imprint, container, false)
        } catch (e: Exception) {
            // Inflation failed; the fragment shows no view.
        }
        return null
    }

    override fun onStart() {
        super.onStart()
        // Detaches the previous callback from the dispatcher, and onResume then registers a fresh
        // one.
        onBackPressedCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
		
        setTitle(getString(R.string.imprint_label))
        baseActivity()?.screenName = "About"

        trackingService.logScreenView(
            this,
            "About",
            ScreenInfo.OTHER,
            null
        )

        // Removing the old callback first keeps two of these callbacks from ever being registered
        // at the same time.
        onBackPressedCallback?.remove()
        // Registered with this fragment as lifecycle owner, so the dispatcher treats it as active
        // only while the fragment is at least started and drops it on destroy.
        onBackPressedCallback = FragmentBackPressCallback(this, 1)

        (requireActivity() as GalteviaBaseActivity).onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback!!)

        // Sets the initial enabled state from the WebView's current history.
        updateBackState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val isPro = GalteviaApplication.isPro
		
		// Text view
        val footer = view.findViewById<TextView>(R.id.footerText)
		footer?.let {
			// The version values are fixed literals, and Locale.getDefault() decides how the %d
			// number is written.
			it.text = String.format(
					Locale.getDefault(),
					"Telegram @SampleChannel ❤️ Version: %s (%d) %s",
					"3.37.0",
					470,
					""
			)
			
            it.setOnClickListener(ImprintLogoClickListener(this))
        }
		
		
        webView = view.findViewById(R.id.imprintWebPageWebView)
        val progressIndicator = view.findViewById<View>(R.id.webPageLoadingIndicator)
        // The client receives the loading indicator and this fragment.
        webView?.webViewClient = ImprintWebViewClient(this, progressIndicator)
        val imprintUrl = resources.getString(R.string.imprint_url)
        apiEnvironment()
        webView?.loadUrl(
            imprintUrl,
            HelpAssets.requestHeaders(imprintUrl)
        )
    	
    	// Title of the open source licences screen
        context?.let {
            // Static setting that must be in place before the licences screen opens; it is skipped
            // when no context is attached.
            OssLicensesMenuActivity.setActivityTitle(it.getString(R.string.oss_title))
        }
    }

    fun updateBackState() {
        onBackPressedCallback?.let {
            // Comparing with true maps a null webView to false, so the callback is disabled when
            // no WebView exists.
            it.isEnabled = webView?.canGoBack() == true
        }
    }
}
