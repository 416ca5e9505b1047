package com.galtevia.help;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The promotion page's links (the offers, carrying the campaign displayValue in their utm_content)
 * open outside the app through the host's ACTION_VIEW; a mail link with a valid address opens the
 * mail app.
 */
public final class SplashWebViewClient extends WebViewClient {

	private final ActivitySplash activity;
	/** The campaign the page was opened for (null for an organic opening). */
	final String displayValue;

	public SplashWebViewClient(ActivitySplash activity, String displayValue) {
		this.activity = activity;
		this.displayValue = displayValue;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		Uri url = request.getUrl();
		if ("mailto".equals(url.getScheme())) {
			String to = url.getSchemeSpecificPart();
			if (to == null || !activity.isValidEmail(to)) {
				return false;
			}
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
			activity.startActivity(intent);
			return true;
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
		return true;
	}
}
