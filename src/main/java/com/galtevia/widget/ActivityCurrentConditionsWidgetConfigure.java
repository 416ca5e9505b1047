/*
 * Configuration screen for a current-conditions home screen widget. onCreate reads the widget id
 * from the launch extras and preloads a cancelled result. It wires a SeriesAdapter list to
 * StationItemClickListener. onResume first drops stored widget ids the system no longer reports.
 * It then either starts LoadFavoritesTask or, when three widgets are already stored, shows a limit
 * message instead of the list. showSeries refills the adapter, and the two dialogs chain so that
 * declining the settings prompt ends in the failure dialog, which closes the screen.
 */
package com.galtevia.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.galtevia.GalteviaActivity;
import com.galtevia.GalteviaApplication;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.StringRes;
import com.galtevia.common.SunCalculator;
import com.galtevia.common.ViewRes;
import com.galtevia.data.model.WeatherSeries;
import com.galtevia.display.SeriesAdapter;
import com.galtevia.loading.DataLoader;
import com.galtevia.sync.SyncController;

import java.util.List;

public class ActivityCurrentConditionsWidgetConfigure extends GalteviaActivity {

	private ListView					listView;
	/**
	 * Filled from the EXTRA_APPWIDGET_ID extra, with INVALID_APPWIDGET_ID when the extra is
	 * missing.
	 */
	int widgetId;
	SeriesAdapter adapter;
	/**
	 * Only startLoading sets this, to true.
	 */
	boolean loaded = false;

	/**
	 * Fills the list with the loaded series and computes the sun phase of each entry.
	 */
	void showSeries(List<WeatherSeries> list) {

		Time time = new Time("GMT");
		// Automatic notification stays off during clear and the adds, so the list redraws once, at
		// the final notifyDataSetChanged.
		adapter.setNotifyOnChange(false);
		adapter.clear();
		for (WeatherSeries series : list) {
			if (series.getConditions() != null) {
				// The timestamp is read as milliseconds into a GMT Time, so both the hour and the
				// day of year are taken in GMT.
				time.set(series.getConditions().getMeasurement().getTimestamp());
				time.normalize(false);
				// yearDay counts from 0, so adding 1 gives a day of year from 1; 1 February gives
				// yearDay 31 and day 32. Series without conditions keep whatever sunPhase they
				// already had.
				series.sunPhase = new SunCalculator(series.getStation().getLatitude(), series.getStation().getLongitude(),
						series.getConditions().getMeasurement().getUtcOffset(), time.yearDay + 1).getSunPhase(time.hour);
			}
			series.getConditions();
			adapter.add(series);
		}
		adapter.notifyDataSetChanged();
	}

	final void startLoading() {

		GalteviaApplication app = (GalteviaApplication)getApplication();

		app.isMenuUpdated();

		loaded = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		// The result is cancelled first, so leaving the screen by any path before a later
		// setResult tells the host the widget was not configured.
		setResult(RESULT_CANCELED);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		} else {
			finish();
		}

		// Both a missing extras bundle and a missing id lead to finish().
		if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}

		setContentView(LayoutRes.widget_configure);

		listView = (ListView)findViewById(ViewRes.station_list);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		adapter = new SeriesAdapter(this, metrics);
		// Left off here as well; showSeries sends the single change notification after filling.
		adapter.setNotifyOnChange(false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StationItemClickListener(this));
		startLoading();
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		switch (id) {

			// dialog shown when loading failed
			case 100:
				builder.setTitle(StringRes.dialog_title).setMessage(getString(StringRes.dialog_failed_message)).setNeutralButton(android.R.string.ok, null);
				AlertDialog dialog = builder.create();
				// Any dismissal, by the OK button or otherwise, closes the activity.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(final DialogInterface dialog) {
						dialog.dismiss();
						finish();
					}

				});
				return dialog;

			// dialog offering to open the settings
			case 101:
				builder.setTitle(StringRes.dialog_title).setMessage(StringRes.dialog_settings_message).setPositiveButton(StringRes.button_settings, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(gpsOptionsIntent);
					}
				}).setNegativeButton(StringRes.button_cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining the settings falls back to the failure dialog, whose dismissal
						// closes the screen.
						showDialog(100);
					}
				});
				return builder.create();

			default:
				return super.onCreateDialog(id);
		}
	}

	

	@Override
	protected void onDestroy() {
		// Only a loader that was actually created is cancelled.
		if(loader!=null){
			loader.cancel();
		}
		super.onDestroy();
	}
	
	private DataLoader loader;
	
	@Override
	protected void onResume() {
		super.onResume();

		GalteviaApplication app = (GalteviaApplication)getApplication();
		SyncController controller =app.getSyncController();
		
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, CurrentConditionsWidgetProvider.class));
		List<Integer> widgetIds = controller.getWidgetIds();
		
		// forget widgets that no longer exist
		for(Integer id:widgetIds){
			boolean exists = false;
			// The inner loop stops at the first match.
			for(int i=0;i<appWidgetIds.length && !exists;i++){
				if(appWidgetIds[i]==id){
					exists = true;
				}
			}
			if(!exists){
				controller.removeWidget(id);
			}
		}
		
		// at most three widgets can be configured
		if(controller.getWidgetIds().size()<3){

			new LoadFavoritesTask(this, (byte) 0).execute();
		}else{
			findViewById(ViewRes.station_list).setVisibility(View.GONE);
			TextView tv  = (TextView) findViewById(ViewRes.limit_message);
			tv.setVisibility(View.VISIBLE);
			// The same limit of 3 is formatted into the message, and tapping the message closes
			// the screen.
			tv.setText(String.format(getString(StringRes.widget_limit_reached),3));
			tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
}
