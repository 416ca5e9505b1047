/*
 * Turns the URI of a VIEW intent into a launch of the forecast or billing screen. Two link shapes
 * are read. The first is an android-app URI whose host is this package: a page segment picks the
 * forecast page and the last segment is the spot id. The second is an http or https URI on the
 * site host: billing/<product> opens billing, and a page segment followed by a keyword opens that
 * spot's forecast. Every path ends in finish, so the dispatcher never stays open.
 */
package com.galtevia.forecast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import android.text.TextUtils;

import com.galtevia.app.BaseActivity;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;

import java.util.List;
import java.util.Locale;

/**
 * Activity to dispatch incoming deep links to the forecast or billing screen
 * depending on the URL path segments.
 */
public final class LinkDispatcherActivity extends BaseActivity {


	private void handleIntent(Intent intent) {
		if (intent == null || intent.getAction() == null) {
			finish();
			return;
		}

		String action = intent.getAction();
		if (action.equals(Intent.ACTION_VIEW)) {
			Uri url = intent.getData();
			if (url != null) {
				String scheme = url.getScheme();

				if (TextUtils.equals(scheme, "android-app")) {
					// check package name
					if (url.getHost() != null && url.getHost().equalsIgnoreCase(getPackageName())) {
						List<String> pathSegments = url.getPathSegments();
						ForecastPage forecastType = ForecastPage.NOTGIVEN;
						for (String seg : pathSegments) {
							if (seg.equalsIgnoreCase(ForecastPage.FORECAST.name())) {
								forecastType = ForecastPage.FORECAST;
							} else if (seg.equalsIgnoreCase(ForecastPage.SUPERFORECAST.name())) {
								forecastType = ForecastPage.SUPERFORECAST;
							} else if (seg.equalsIgnoreCase(ForecastPage.REPORT.name())) {
								forecastType = ForecastPage.REPORT;
							}

						}
						String spotName = url.getLastPathSegment();
						if (Spot.isValid(spotName)) {
							getTracker().trackEvent("App", "Start", "AppIndexing", 0, true);
							Spot spot = new Spot(spotName, "", new ApiTimeData());
							launchActivity(ActivityForecast.class, spot, forecastType.toString());
						}
					}


				} else {

					if (url.getScheme().equalsIgnoreCase("http") ||
							url.getScheme().equalsIgnoreCase("https")) {

						String host = url.getHost();
						List<String> segments = url.getPathSegments();
						// endsWith accepts the site host and any host name ending in it,
						// subdomains included.
						if (host != null && host.endsWith("forecast-site.example")) {

							// Needs exactly two segments, the first being billing. For
							// /billing/plus, "plus" is upper-cased to PLUS and opens billing for
							// that Product. A name that is no Product makes valueOf throw, and the
							// link is dropped.
							if (segments.size() == 2 && TextUtils.equals(segments.get(0), "billing")) {
								try {
									Product product = Product.valueOf(
											segments.get(1).toUpperCase(Locale.US));
									getTracker().trackEvent("App", "Start", "DeepLink-" + product.name(), 0, true);
									launchActivity(ActivityBilling.class, product, null);

								} catch (IllegalArgumentException e) {
									// unknown product, ignore link
								}
							} else {

								ForecastPage forecastType = ForecastPage.NOTGIVEN;
								String spotKeyword = null;
								// Stops one short of the end so segments.get(i + 1) stays in
								// range. Each page segment takes the next segment as keyword, and
								// a later match overrides an earlier one: /weatherforecast/spotA
								// gives SUPERFORECAST with keyword spotA.
								for (int i = 0; i < segments.size() - 1; i++) {
									String seg = segments.get(i);
									if (seg.equalsIgnoreCase(ForecastPage.FORECAST.name())) {
										forecastType = ForecastPage.FORECAST;
										spotKeyword = segments.get(i + 1);
									} else if (seg.equalsIgnoreCase(ForecastPage.SUPERFORECAST.name())
											|| seg.equalsIgnoreCase("weatherforecast")) {
										forecastType = ForecastPage.SUPERFORECAST;
										spotKeyword = segments.get(i + 1);
									} else if (seg.equalsIgnoreCase(ForecastPage.REPORT.name())) {
										forecastType = ForecastPage.REPORT;
										spotKeyword = segments.get(i + 1);
									}
								}
								// spotKeyword stays null when no page segment matched, and
								// isValidKeyword decides whether the link opens anything.
								if (Spot.isValidKeyword(spotKeyword)) {
									getTracker().trackEvent("App", "Start", "DeepLink", 0, true);
									// The spot has no id (an empty one, which Spot.isValid refuses), only its keyword.
									Spot spot = new Spot("", "", new ApiTimeData());
									spot.setKeyword(spotKeyword);
									launchActivity(ActivityForecast.class, spot, forecastType.toString());
								}
							}
						}
					}
				}
			}
		}

		// Reached whether or not a screen was launched, so an ignored link also closes the
		// dispatcher.
		finish();

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		handleIntent(intent);

	}

}
