package com.galtevia.help;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.core.billing.Entitlements;
import app.core.net.WebAuth;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Spot;

import f.x;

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

		webView.setWebChromeClient(new HelpWebChromeClient(this, progressBar));
		webView.getSettings().setJavaScriptEnabled(true);

		// get plus state we base on
		disposables.b(getEntitlements().observe(Entitlements.Feature.PLUS, false).c(1L)
				.b(d.b.a.b.b_2.a())
				.c(plusState -> {
					// The static pro flag becomes isPlus and the PLUS entitlement becomes
					// isPlusPlus.
					loadHelpPage(GalteviaApplication.isProVersion, plusState, savedInstanceState);
				}));

	}


	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back steps through WebView history first; only at its start does the activity handle it.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if ((id == android.R.id.home) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores page history. loadHelpPage does not load a URL when saved state exists, so this
		// is what fills the view.
		webView.restoreState(savedInstanceState);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}


	private Map<String, String> buildHeaders(String url) {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept-Language", Locale.getDefault().toString());

		String user = WebAuth.basicAuth.getUser().toLowerCase(Locale.US);
		// Authorization is added only when the URL contains the lowercased user name.
		if (url.contains(user)) {
			headers.put("Authorization", x.a(user, user));
		}
		return headers;
	}


	private String buildQuery(boolean isPlus, boolean isPlusPlus) {
		String userType = "free";

		// isPlusPlus wins over isPlus: (true, true) gives skew=plus, (true, false) skew=pro,
		// otherwise skew=free. Example: ?platform=android&skew=pro.
		if (isPlusPlus) {
			userType = "plus";
		} else if (isPlus) {
			userType = "pro";
		}

		return String.format(Locale.US, "?platform=android&skew=%s%s", userType, "");
	}


	private void loadHelpPage(
			final boolean isPlus,
			final boolean isPlusPlus, Bundle savedInstanceState) {

		// The client is set on every call, including restores.
		webView.setWebViewClient(new HelpWebViewClient(this, isPlus, isPlusPlus));

		if (savedInstanceState == null) {
			String baseURL = getString(R.string.url_help);
			// Must precede buildHeaders, which reads WebAuth.basicAuth.
			WebAuth.prepare(baseURL, getApiConfig().getAuthSettings());

			Map<String, String> headers = buildHeaders(baseURL);
			String urlWithQuery = baseURL + buildQuery(isPlus, isPlusPlus);
			webView.loadUrl(urlWithQuery, headers);
		}
	}



	boolean isValidEmail(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

}
