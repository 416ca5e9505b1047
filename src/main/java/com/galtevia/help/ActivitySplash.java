/*
 * Reads a promo page matched to the locale from the assets and can swap its organic tracking value
 * for the one passed in the intent. It then shows the page in a WebView with a transparent
 * background.
 */
package com.galtevia.help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.webkit.WebView;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Activity showing the localized promotion page from the assets.
 */
public final class ActivitySplash extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String displayValue = null;
		Intent myIntent = getIntent();
		if (myIntent != null) {
			displayValue = myIntent.getStringExtra("com.galtevia.displayValue");
		}
		try {
			StringBuilder buf = new StringBuilder();


			Locale l = Locale.getDefault();
			String assetname = LocalizedAssetResolver.resolve("android_free_nag", "htm", this, l);
			// When no asset name comes back, or reading throws IOException, onCreate returns
			// before any layout is set.
			if (assetname == null) {
				return;
			}
			InputStream json = getResources().getAssets().open(assetname);
			BufferedReader in =
					new BufferedReader(new InputStreamReader(json, "UTF-8"));
			String str;

			// readLine drops line breaks, so the lines are joined with no separator.
			while ((str = in.readLine()) != null) {
				buf.append(str);
			}

			in.close();

			String ausgabe = buf.toString();
			if (displayValue != null) {
				// replaceAll reads its first argument as a regex. With displayValue "banner",
				// utm_content%3Dorganic%26 becomes utm_content%3Dbanner%26.
				ausgabe = ausgabe.replaceAll("utm_content%3Dorganic%26", "utm_content%3D" + displayValue + "%26");
			}

			setContentView(R.layout.activity_splash_screen);

			setSpot((Spot) null);
			setHomeAsUpEnabled(true);

			WebView mWebview = (WebView) findViewById(R.id.webview_splashscreen);
			if (mWebview != null) {
				mWebview.setWebViewClient(
						new SplashWebViewClient(this, displayValue));

				// Colour 0 is fully transparent.
				mWebview.setBackgroundColor(0);
				mWebview.loadDataWithBaseURL(null, ausgabe, "text/html", "base64", null);
			}
			return;


		} catch (IOException e) {
		}
	}


	boolean isValidEmail(CharSequence target) {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}


}
