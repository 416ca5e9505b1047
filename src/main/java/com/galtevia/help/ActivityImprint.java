/*
 * Shows the app version line and loads the imprint page into a WebView with a language header and
 * an optional basic-auth header. The WebView client sends the licences link, the upgrade page and
 * other web links to other screens. When the main page fails to load, the client swaps it for an
 * error view, and a tap on that view retries.
 */
package com.galtevia.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.core.net.WebAuth;
import app.ui.util.ViewHelpers;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.app.BaseActivity;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Spot;

import okhttp3.Credentials;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity to display the imprint.
 */
public final class ActivityImprint extends BaseActivity {


	/**
	 * Always adds Accept-Language, and adds Authorization only when the URL contains the
	 * lower-cased auth user name, sending that name as both user and password.
	 */
	private Map<String, String> buildHeaders(String url) {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept-Language", Locale.getDefault().toLanguageTag());

		String user = WebAuth.basicAuth.getUser().toLowerCase(Locale.US);
		if (url.contains(user)) {
			headers.put("Authorization", Credentials.basic(user, user));
		}
		return headers;
	}


	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imprint);
		setSpot((Spot) null);
		setActionBarTitle(getString(R.string.about_activity_name));
		setHomeAsUpEnabled(true);


		String emulatorMode = GalteviaApplication.isEmulator() ? " Emulator" : "";
		String revision = "3.7.0";
		int versionCode = 138;

		// show app version
		TextView aboutTextView = (TextView) findViewById(R.id.aboutTextView);
		if (aboutTextView != null) {
			// On an emulator this reads " Version: 3.7.0 (138)  Emulator", with a double space
			// because the suffix carries its own leading space. Elsewhere the line ends in a
			// trailing space.
			aboutTextView.setText(String.format(Locale.getDefault(), " Version: %s (%d) %s",
					revision, versionCode, emulatorMode));

			aboutTextView.setOnClickListener(new AboutClickListener(this));
		}
		// show imprint
		WebView aboutWebView = (WebView) findViewById(R.id.aboutWebView);
		View emptyStateView = findViewById(R.id.viewstub_empty_state);
		if (aboutWebView != null) {
			aboutWebView.setWebViewClient(
					new ImprintPageClient(aboutWebView, emptyStateView));
			String imprintURL = getResources().getString(R.string.url_imprint);
			// prepare runs before buildHeaders reads WebAuth.basicAuth.
			WebAuth.prepare(imprintURL, getApiConfig().getAuthSettings());

			Map<String, String> headers = buildHeaders(imprintURL);
			aboutWebView.loadUrl(imprintURL, headers);

		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		getTracker().logScreenView(this, "About", unnamed.ScreenInfo.OTHER, null);

	}


	/**
	 * The imprint loads in this view; its licences link opens the licence list, the upgrade page
	 * the purchase screen, web links the browser. A failed load shows the empty state, a tap on it
	 * loads the page again.
	 */
	private final class ImprintPageClient extends WebViewClient {

		private final WebView webView;
		private final View emptyStateView;

		ImprintPageClient(WebView webView, View emptyStateView) {
			this.webView = webView;
			this.emptyStateView = emptyStateView;
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Errors from sub-resources are ignored; only a failed main page switches to the error
			// state.
			if (!request.isForMainFrame()) {
				return;
			}
			// The retry listener hides the error view, shows the WebView again and reloads it.
			ViewHelpers.showErrorState(emptyStateView, new GalteviaException(String.valueOf(error.getDescription())), v -> {
				emptyStateView.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				webView.reload();
			}, webView);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();
			// Matched by suffix, so the licences page opens the bundled licence list and does not
			// load here. This check comes before the generic http branch, which would otherwise
			// send the link to the browser.
			if (url.endsWith("vendor.example/apps/third_party_licenses.htm")) {
				startActivity(new Intent(ActivityImprint.this, OssLicensesMenuActivity.class));
				return true;
			} else if (url.endsWith("upgrade_plus.htm")) {
				getTracker().logEvent("plus_upsell_imprint");
				startBilling(com.galtevia.data.Product.PLUS);
				return true;
			} else if (url.startsWith("http")) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
			return false;
		}
	}

}
