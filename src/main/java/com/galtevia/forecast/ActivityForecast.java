package com.galtevia.forecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentTransaction;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;

import navargs.SpotForecastArgs;

/**
 * Activity to display a forecast for the given spot.
 */
public final class ActivityForecast extends BaseActivity {

	private Spot spot;
	private boolean calledFromDeepLink;


	/**
	 * Show the forecast fragment for the given spot and forecast type.
	 */
	private void showForecast(Spot spot, ForecastPage forecastType) {

		// The spot screen takes the spot, page and day (-1: none) as its arguments; a spot from a
		// keyword link has no valid id and is found by its keyword.
		FragmentSpot forecastFragment = new FragmentSpot();
		forecastFragment.setArguments(new SpotForecastArgs(Spot.isValid(spot.getSpotId()) ? spot.getSpotId() : null,
				forecastType, spot.getKeyword(), -1, spot).toBundle());
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_forecast, forecastFragment, "fragment_forecast");
		ft.commit();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forecast);

		// Must run before setSpot, because it assigns spot from launch data or from saved state.
		initState(savedInstanceState);

		setSpot(spot);
		setHomeAsUpEnabled(true);
	}


	@Override
	public void onNewIntent(Intent intent) {
		// Null selects the launch-data branch, which reads the launch values again and rebuilds
		// the forecast fragment.
		initState(null);
		super.onNewIntent(intent);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {

			Intent upIntent = NavUtils.getParentActivityIntent(this);
			// Only deep-link launches with a resolvable parent intent take the task stack route;
			// all others use default Up handling.
			if (calledFromDeepLink && upIntent != null) {
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addNextIntentWithParentStack(upIntent);
				stackBuilder.startActivities();
				return true;
			} else {
				return super.onOptionsItemSelected(item);
			}

		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in initState.
		outState.putSerializable("SPOT", spot);
		outState.putBoolean(
				"com.galtevia.forecast.CalledFromDeepLink",
				calledFromDeepLink);
	}


	private void initState(Bundle savedInstanceState) {
		// Reset first so a restore or a new intent never keeps the previous flag.
		calledFromDeepLink = false;
		if (savedInstanceState == null) {
			spot = (Spot) launchData;

			// check for forecastType;
			String forecastTypeString = launchOption;
			ForecastPage forecastType = ForecastPage.NOTGIVEN;
			if (forecastTypeString != null) {
				// valueOf throws IllegalArgumentException for a name that is not a ForecastPage.
				try {
					forecastType = ForecastPage.valueOf(forecastTypeString);
				} catch (IllegalArgumentException e) {
					forecastType = ForecastPage.NOTGIVEN;
				}
				// Any explicit type other than NOTGIVEN counts as a deep-link launch.
				if (forecastType != ForecastPage.NOTGIVEN) {
					calledFromDeepLink = true;
				}
			}
			showForecast(spot, forecastType);

		} else {
			// On restore no fragment is created here; only the fields are read back.
			spot = (Spot) savedInstanceState.getSerializable("SPOT");
			calledFromDeepLink =
					savedInstanceState.getBoolean(
							"com.galtevia.forecast.CalledFromDeepLink");
		}
	}

}
