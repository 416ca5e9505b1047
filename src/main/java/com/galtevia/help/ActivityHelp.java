/*
 * Shows the help site in a WebView with JavaScript enabled. onCreate waits for the first PLUS
 * authorization value, then loads the help URL with a user-type query, a language header and an
 * optional basic-auth header. The back key and Up step back through WebView history before leaving
 * the screen. WebView history is saved and restored with the instance state, and a recreated
 * instance does not load the page again.
 */
package com.galtevia.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.net.WebAuth;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;
import com.galtevia.service.AppFeature;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.Credentials;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity to show the help pages.
 */
public final class ActivityHelp extends BaseActivity {

	WebView webView;
	View emptyStateView;


	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);
		setSpot((Spot) null);
		setHomeAsUpEnabled(true);
		View progressBar = findViewById(R.id.help_progress_ref);

		webView = (WebView) findViewById(R.id.helpcontent);
		emptyStateView = findViewById(R.id.viewstub_empty_state);

		webView.setWebChromeClient(new ProgressChromeClient(progressBar));
		webView.getSettings().setJavaScriptEnabled(true);

		// get plus state we base on
		getDisposables().add(getPaymentAuthorizationService().observeAuthorization(AppFeature.PLUS, false).take(1L)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(plusState -> {
					// Argument order matters: the pro flag becomes isPlus and the PLUS
					// authorization becomes isPlusPlus. A PLUS user gets skew=plus, and a user
					// with only the pro flag gets skew=pro.
					loadHelpPage(GalteviaApplication.isProVersion, plusState, savedInstanceState);
				}));

	}


	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up leaves the screen only once the WebView has no page to go back to.
		if ((id == android.R.id.home) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}


	private Map<String, String> buildHeaders(String url) {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept-Language", Locale.getDefault().toLanguageTag());

		// Adds an Authorization header only when the URL contains the lower-cased auth user name,
		// and sends that name as both user and password.
		String user = WebAuth.basicAuth.getUser().toLowerCase(Locale.US);
		if (url.contains(user)) {
			headers.put("Authorization", Credentials.basic(user, user));
		}
		return headers;
	}


	private String buildQuery(boolean isPlus, boolean isPlusPlus) {
		String userType = "free";

		if (isPlusPlus) {
			userType = "plus";
		} else if (isPlus) {
			userType = "pro";
		}

		// With neither flag the result is ?platform=android&skew=free; the second %s always
		// receives an empty string.
		return String.format(Locale.US, "?platform=android&skew=%s%s", userType, "");
	}


	private void loadHelpPage(
			final boolean isPlus,
			final boolean isPlusPlus, Bundle savedInstanceState) {

		webView.setWebViewClient(new HelpPageClient());

		// Only a fresh start loads the page; after recreation, the page comes from the WebView
		// state put back in onRestoreInstanceState.
		if (savedInstanceState == null) {
			String baseURL = getString(R.string.url_help);
			// prepare runs before buildHeaders reads WebAuth.basicAuth.
			WebAuth.prepare(baseURL, getApiConfig().getAuthSettings());

			Map<String, String> headers = buildHeaders(baseURL);
			String urlWithQuery = baseURL + buildQuery(isPlus, isPlusPlus);
			webView.loadUrl(urlWithQuery, headers);
		}
	}



	boolean isValidEmail(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}


	/**
	 * Help pages and their in-page links load in this view (back steps through them); a valid mail
	 * link opens the mail app, the upgrade page the purchase screen, other web links the browser.
	 */
	private final class HelpPageClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();
			if (url.startsWith("mailto:")) {
				String to = url.substring(url.indexOf(':') + 1);
				if (!isValidEmail(to)) {
					return false;
				}
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
				intent.putExtra(Intent.EXTRA_SUBJECT, "Support Question");
				startActivity(intent);
				return true;
			} else if (url.endsWith("upgrade_plus.htm")) {
				startBilling(Product.PLUS);
				return true;
			} else if (url.startsWith("http") && !url.contains("vendor.example/apps/help")) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
			return false;
		}
	}

}
