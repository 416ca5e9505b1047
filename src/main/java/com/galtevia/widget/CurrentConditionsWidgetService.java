/*
 * Background service that fetches current weather conditions and redraws every widget of
 * CurrentConditionsWidgetProvider. requestUpdate starts it, and onHandleIntent then reads
 * conditions for the widget stations, plus favourites when UPDATE_ALL is present. Entries that
 * need an update are marked loading and the cached state is drawn, then fresh data is requested
 * while a connection exists. onHandleIntent also enables ConnectionBroadcastReciever only while
 * offline, so that receiver's next broadcast starts another update. updateWidgets builds each
 * widget's RemoteViews from a map of conditions keyed by station id, using the unit settings
 * stored in shared preferences.
 */
package com.galtevia.widget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.galtevia.ActivityFavorites;
import com.galtevia.GalteviaApplication;
import com.galtevia.common.ArrayRes;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.NetworkUtil;
import com.galtevia.common.StringRes;
import com.galtevia.common.SunCalculator;
import com.galtevia.common.ViewRes;
import com.galtevia.data.DataException;
import com.galtevia.data.RequestOrigin;
import com.galtevia.data.Station;
import com.galtevia.data.model.CurrentConditions;
import com.galtevia.data.model.WeatherIcon;
import com.galtevia.display.DisplayUtils;
import com.galtevia.preferences.Settings;
import com.galtevia.sync.Repository;
import com.galtevia.sync.SyncController;
import com.galtevia.sync.SyncManager;
import com.galtevia.units.DirectionFormat;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindUnit;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CurrentConditionsWidgetService extends IntentService {

	public CurrentConditionsWidgetService() {
		super("CurrentConditionsWidgetService");
	}

	/**
	 * Only the presence of FORCE_REFRESH is checked later, so the extra is added just when
	 * forceRefresh is true; it makes the final redraw happen even when no entry needed an update.
	 */
	protected static void requestUpdate(Context context, boolean forceRefresh) {

		Intent intent = new Intent(context, CurrentConditionsWidgetService.class);
		if (forceRefresh)
			intent.putExtra("com.galtevia.CurrentConditionsWidgetService.FORCE_REFRESH", true);
		context.startService(intent);

	}

	/**
	 * Widgets whose station is unknown, or whose station has no entry in the map, are skipped and
	 * keep their previous content.
	 */
	private void updateWidgets(final GalteviaApplication app, final Map<String, CurrentConditions> conditions) {

		// Update all widgets
		AppWidgetManager mgr = AppWidgetManager.getInstance(this);
		SyncController repository = app.getSyncController();
		int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(this, CurrentConditionsWidgetProvider.class));

		for (int currentWidgetId : widgetIds) {

			final Station station = repository.getStation(currentWidgetId);

			if (station != null) {

				// get the conditions for the widget's station
				final CurrentConditions current = conditions.get(station.getId());
				if (current != null) {

					final Context ctx = getApplicationContext();
					// Generate the RemoteViews data for the widget update
					// generate widget layout depending on parameters selected
					final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
					final String[] temperatureUnits = ctx.getResources().getStringArray(ArrayRes.temperature_units);
					final String[] speedUnits = ctx.getResources().getStringArray(ArrayRes.speed_units);
					final WindUnit unit = Settings.getWindUnit(preferences);
					final TemperatureUnit temperatureUnit = Settings.getTemperatureUnit(preferences);
					final DirectionFormat dirFormat = Settings.getDirectionFormat(preferences);

					final String[] directionNames = ctx.getResources().getStringArray(ArrayRes.wind_directions);

					final RemoteViews views = new RemoteViews(getPackageName(), LayoutRes.widget_current_conditions);
					// update wind and weather informations
					final DecimalFormat f = new DecimalFormat("###0");
					f.setRoundingMode(RoundingMode.HALF_UP);

					// A speed of exactly 999 hides speed and unit; the direction text and arrow
					// are then not set and keep the layout's defaults.
					if ((current.getMeasurement().getWindSpeed() == 999)) {

						views.setViewVisibility(ViewRes.wind_speed, View.GONE);
						views.setViewVisibility(ViewRes.wind_unit, View.GONE);

					} else {

						views.setViewVisibility(ViewRes.wind_speed, View.VISIBLE);
						views.setViewVisibility(ViewRes.wind_unit, View.VISIBLE);
						views.setTextViewText(ViewRes.wind_speed, f.format(WindUnit.convert(current.getMeasurement().getWindSpeed(), unit)));
						// The label is picked by enum ordinal, so the speed_units array must
						// follow WindUnit's declaration order.
						views.setTextViewText(ViewRes.wind_unit, speedUnits[unit.ordinal()]);

						if (WeatherIcon.isValidDirection(current.getMeasurement().getWindDirection())) {

							// DEGREES shows the raw value, for example 225 as "225°". DIRECTION
							// shows the name at getDirectionIndex, and any other format hides the
							// text.
							switch (dirFormat) {
								case DEGREES:
									views.setTextViewText(ViewRes.wind_direction, String.format("%d°", current.getMeasurement().getWindDirection()));
									views.setViewVisibility(ViewRes.wind_direction, View.VISIBLE);
								break;

								case DIRECTION:
									views.setTextViewText(ViewRes.wind_direction, directionNames[WeatherIcon.getDirectionIndex(current.getMeasurement().getWindDirection())]);
									views.setViewVisibility(ViewRes.wind_direction, View.VISIBLE);
								break;

								default:
									views.setViewVisibility(ViewRes.wind_direction, View.GONE);
							}

						} else {
							// INVISIBLE keeps the text's space in the layout, unlike the GONE used
							// for other formats.
							views.setViewVisibility(ViewRes.wind_direction, View.INVISIBLE);
						}

						// The arrow level is set whether or not the direction passed the validity
						// check.
						views.setInt(ViewRes.wind_direction_arrow, "setImageLevel", WeatherIcon.getDirectionIndex(current.getMeasurement().getWindDirection()));
					}
					// update sunset etc.
					final int viewId = ViewRes.weather_icon;
					final int sunrise = current.getMeasurement().getSunrise();
					final int sunset = current.getMeasurement().getSunset();
					final int timezone = current.getMeasurement().getTimezone();

					// Get local time
					Time ts = new Time("GMT");
					ts.set(current.getMeasurement().getTimestamp());
					ts.normalize(false);

					final SunCalculator sunMoonProvider = new SunCalculator(station.getLatitude(), station.getLongitude(),
							current.getMeasurement().getUtcOffset(), ts.yearDay + 1);
					final int index = (ts.hour);

					byte sunPhase = sunMoonProvider.getSunPhase(index);

					// The icon level combines the measurement's sunrise, sunset and timezone with
					// the computed sun phase.
					views.setInt(viewId, "setImageLevel",
							DisplayUtils.getWeatherIconLevel(sunrise, sunset, timezone, sunPhase));

					// temperature
					if ((current.getMeasurement().getTemperature() != 999)) {

						// The number is converted to the chosen unit, while the colour below is
						// derived from the unconverted value. The suffix comes from
						// temperature_units by ordinal, so that array must follow
						// TemperatureUnit's order.
						views.setTextViewText(ViewRes.temperature, f.format(TemperatureUnit.convert(current.getMeasurement().getTemperature(), temperatureUnit))
								+ temperatureUnits[temperatureUnit.ordinal()]);
						views.setTextColor(ViewRes.temperature, DisplayUtils.getTemperatureColor(current.getMeasurement().getTemperature()));
						views.setViewVisibility(ViewRes.temperature, View.VISIBLE);

					} else {
						views.setViewVisibility(ViewRes.temperature, View.GONE);
					}

					// While loading, the progress indicator takes the place of the update time.
					if (current.isLoading()) {
						views.setViewVisibility(ViewRes.update_time, View.GONE);
						views.setViewVisibility(ViewRes.loading_indicator, View.VISIBLE);
					} else {
						views.setViewVisibility(ViewRes.loading_indicator, View.GONE);
						views.setViewVisibility(ViewRes.update_time, View.VISIBLE);
						final String rawText = ctx.getResources().getString(
								current.isEstimated() ? StringRes.estimated_at : StringRes.measured_at);
						views.setTextViewText(ViewRes.update_time, rawText + " "
								+ DateFormat.getTimeFormat(ctx).format(DisplayUtils.toDate(current.getMeasurement().getTimestamp())));
						// Outdated data shows the time in opaque red (ARGB 0xFFFF0000), otherwise
						// in opaque black.
						if (current.isOutdated()) {
							views.setInt(ViewRes.update_time, "setTextColor", 0xFFFF0000);
						} else {
							views.setInt(ViewRes.update_time, "setTextColor", 0xFF000000);
						}
					}
					// spot name
					views.setTextViewText(ViewRes.station_name, station.getName());

					// Create an intent to open the station in the favorites
					Intent intent = new Intent(ctx, ActivityFavorites.class);
					intent.putExtra("com.galtevia.station", station);
					// Using the widget id as request code keeps each widget's PendingIntent
					// distinct. FLAG_UPDATE_CURRENT replaces the station extra of an existing one.
					PendingIntent intentPendingIntent = PendingIntent.getActivity(ctx, currentWidgetId, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(ViewRes.widget_root, intentPendingIntent);
					// Unlike the temperature text, both backgrounds are set even when the raw
					// value is 999.
					views.setInt(ViewRes.temperature, "setBackgroundResource",
							DisplayUtils.getTemperatureBackground(current.getMeasurement().getTemperature()));
					views.setInt(ViewRes.widget_root, "setBackgroundResource",
							DisplayUtils.getWindBackground(current.getMeasurement().getWindSpeed()));

					final boolean hideLogo = Settings.isLogoHidden(preferences);
					if (hideLogo) {
						views.setViewVisibility(ViewRes.logo, View.GONE);
					} else {
						views.setViewVisibility(ViewRes.logo, View.VISIBLE);
					}

					// The full view set replaces the widget's previous content.
					mgr.updateAppWidget(currentWidgetId, views);
				}
			}

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(final Intent intent) {

		// get the spot data for all widgets

		// app
		GalteviaApplication app = (GalteviaApplication)getApplication();

		// get repository
		Repository repository = app.getRepository();
		final SyncController repositorySettings = app.getSyncController();

		// Only the presence of these extras counts, not their values.
		final boolean updateAll = intent.hasExtra("com.galtevia.CurrentConditionsWidgetService.UPDATE_ALL");
		final boolean forceUpdate = intent.hasExtra("com.galtevia.CurrentConditionsWidgetService.FORCE_REFRESH");

		// Connectivity is read once, and that one result drives the loading flags, the second
		// fetch and the receiver state.
		final boolean hasInternet = NetworkUtil.isConnected(this);

		// stations shown by the widgets
		final Set<String> stationSet = repositorySettings.getStationIds();

		// With no stations bound or no repository, nothing is fetched or redrawn and the receiver
		// state is left as it was.
		if (!stationSet.isEmpty() && repository != null) {

			Map<String, CurrentConditions> res = null;
			// A copy is used, so adding favourites does not change the controller's set.
			Set<String> queryStations = new HashSet<String>();
			queryStations.addAll(stationSet);
			if (updateAll) {
				// data for all favorites is requested
				SyncManager service = app.getSyncManager();
				try {
					List<? extends Station> favorites = service.getFavorites(false);
					for (Station favorite : favorites) {
						queryStations.add(favorite.getId());
					}
				} catch (DataException e) {
					// we don't care if loading favorites fails
				}
			}
			try {
				// A failed request leaves an empty map, so every lookup below yields null and null
				// is what needsUpdate receives.
				res = repository.getConditions(queryStations, false, RequestOrigin.WIDGET);
			} catch (DataException e) {
				res = new ArrayMap<String, CurrentConditions>();
			}
			boolean dataChanged = false;
			for (String stationShortName : queryStations) {
				CurrentConditions current = res.get(stationShortName);
				boolean needsUpdate = repository.needsUpdate(current);
				// Entries are marked loading only when online, because offline no fetch follows
				// that would clear the flag. dataChanged is set even when the entry is null.
				if (needsUpdate) {
					if (current != null) {
						current.setLoading(hasInternet);
						current.save();
					}
					dataChanged = true;
				}
			}
			if (hasInternet) {
				if (dataChanged) {
					// show the cached data, then load new data
					updateWidgets(app, res);
					try {
						// This request passes true, where the first one passed false.
						res = repository.getConditions(queryStations, true, RequestOrigin.WIDGET);
					} catch (DataException e) {
						// On failure res still holds the first result, so clearing the flags there
						// makes the final redraw show cached times instead of indicators.
						for (String stationShortName : queryStations) {
							CurrentConditions current = res.get(stationShortName);
							if (current != null) {
								current.setLoading(false);
								current.save();
							}
						}
						e.printStackTrace();
					}
				}
				// if Internet connection is available: disable the connectivity receiver
				final Context context = getApplicationContext();
				final ComponentName receiver = new ComponentName(context, ConnectionBroadcastReciever.class);
				final PackageManager pm = context.getPackageManager();
				// Connectivity is present, so the receiver is disabled; offline runs enable it
				// below, and its next broadcast calls requestUpdate.
				pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

			} else {

				//enable receivers
				final Context context = getApplicationContext();
				final ComponentName receiver = new ComponentName(context, ConnectionBroadcastReciever.class);
				final PackageManager pm = context.getPackageManager();
				pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			}

			// A redraw happens only when forced or when some entry needed an update.
			if (forceUpdate || dataChanged) {
				updateWidgets(app, res);
			}
		}

	}
}
