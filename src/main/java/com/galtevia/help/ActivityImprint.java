package com.galtevia.help;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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
 * Activity to display the imprint.
 */
public final class ActivityImprint extends BaseActivity {


	/**
	 * Accept-Language is always sent; Authorization only when the URL contains the lowercased user
	 * name.
	 */
	private Map<String, String> buildHeaders(String url) {
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept-Language", Locale.getDefault().toString());

		String user = WebAuth.basicAuth.getUser().toLowerCase(Locale.US);
		if (url.contains(user)) {
			headers.put("Authorization", x.a(user, user));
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


		// The suffix appears only on emulators.
		String emulatorMode = GalteviaApplication.isEmulator() ? " Emulator" : "";
		String revision = "3.7.0";
		int versionCode = 138;

		// show app version
		TextView aboutTextView = (TextView) findViewById(R.id.aboutTextView);
		// Views are null-checked, so a layout without them still opens.
		if (aboutTextView != null) {
			// Example on an emulator: " Version: 3.7.0 (138)  Emulator", with two spaces before
			// Emulator.
			aboutTextView.setText(String.format(Locale.getDefault(), " Version: %s (%d) %s",
					revision, versionCode, emulatorMode));

			aboutTextView.setOnClickListener(new AboutClickListener(this));
		}
		// show imprint
		WebView aboutWebView = (WebView) findViewById(R.id.aboutWebView);
		View emptyStateView = findViewById(R.id.viewstub_empty_state);
		if (aboutWebView != null) {
			aboutWebView.setWebViewClient(
					new ImprintWebViewClient(this, aboutWebView, emptyStateView));
			String imprintURL = getResources().getString(R.string.url_imprint);
			// Must precede buildHeaders, which reads WebAuth.basicAuth.
			WebAuth.prepare(imprintURL, getApiConfig().getAuthSettings());

			Map<String, String> headers = buildHeaders(imprintURL);
			aboutWebView.loadUrl(imprintURL, headers);

		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		getTracker().trackScreen(this, "About", null);

	}

}
