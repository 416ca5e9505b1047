/*
 * Shows one station's weather in a fragment whose view is a swipeable pager of pages: forecast, an
 * optional superforecast, an optional report, and a spotmap. The station and the page to open come
 * in as serialized arguments from newInstance and are read back in onCreate. onCreateView inflates
 * the pager. onResume then either starts a superforecast load for a station that is not loaded
 * yet, or calls setStation, which builds the pager adapter once and starts the forecast and report
 * tasks. Tasks hand results back through the show methods, which bind views only while an activity
 * is attached. onPause cancels every task, and list scroll positions are saved and restored around
 * recreation.
 */
package com.galtevia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerTabStrip;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ads.core.banner.AdController;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.MapView;
import com.galtevia.model.ErrorResult;
import com.galtevia.model.Station;
import com.galtevia.model.forecast.ForecastData;
import com.galtevia.model.forecast.ForecastResult;
import com.galtevia.model.forecast.Forecast;
import com.galtevia.model.forecast.WeatherIcon;
import com.galtevia.model.forecast.WeatherPoint;
import com.galtevia.common.ArrayRes;
import com.galtevia.common.BoolRes;
import com.galtevia.common.DaylightInfo;
import com.galtevia.common.DeviceUtils;
import com.galtevia.common.FeatureFlags;
import com.galtevia.common.LayoutRes;
import com.galtevia.common.MenuRes;
import com.galtevia.common.StringRes;
import com.galtevia.common.ViewRes;
import com.galtevia.common.pager.PageItem;
import com.galtevia.common.view.MapAwareViewPager;
import com.galtevia.display.DisplayUtils;
import com.galtevia.display.ForecastDisplay;
import com.galtevia.display.GraphView;
import com.galtevia.display.SuperforecastDisplay;
import com.galtevia.settings.Settings;
import com.galtevia.data.Repository;
import com.galtevia.data.SyncManager;
import com.galtevia.units.DirectionFormat;
import com.galtevia.units.DirectionUnit;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindUnit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentForecast extends SherlockFragment {

	/**
	 * Converts the point's time to a GMT calendar and adds one, because Time.yearDay counts from
	 * 0, so 1 January gives day 1. That day, the station's coordinates and the point's own
	 * time-zone offset form the daylight info. The result-display callers pass the result's first
	 * point.
	 */
	private static DaylightInfo buildTimeInfo(Station station, WeatherPoint point) {

		Time pointTime = new Time("GMT");
		pointTime.set(point.getTime());
		pointTime.normalize(false);
		int doy = pointTime.yearDay + 1;

		return new DaylightInfo(station.getLatitude(), station.getLongitude(), point.getTimeZoneOffset(), doy);
	}

	/**
	 * Returns null when either argument is null or the page type has no case, such as NOTGIVEN;
	 * trackPage then skips tracking. For example, SUPERFORECAST for a station named Tarifa gives
	 * "Superforecast/Tarifa". The share action also passes this key on as its label.
	 */
	private static String buildPageKey(ForecastPage type, Station station) {
		String key = null;
		if (type != null && station != null) {
			switch (type) {
				case FORECAST:
					key = "Forecast/" + station.getName();
					break;
				case REPORT:
					key = "Report/" + station.getName();
					break;
				case SPOTMAP:
					key = "Spotmap/" + station.getName();
					break;
				case SUPERFORECAST:
					key = "Superforecast/" + station.getName();
					break;
				default:
					break;
			}
		}
		return key;
	}

	/**
	 * Ids missing from the layout are ignored. Hidden views use GONE, so they take no space.
	 */
	private static void setViewVisible(View root, int id, boolean visible) {
		View view = root.findViewById(id);
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	AdController adController;
	GalteviaApplication application;
	Forecast graphData;
	ForecastData forecast;
	/**
	 * Holds the list-page views for the forecast page; it stays null until that page's view
	 * exists, so every use checks it first.
	 */
	ForecastViewHolder forecastHolder;
	ForecastViewHolder superforecastHolder;
	ForecastPagerAdapter pagerAdapter;
	Station station;
	ForecastResult forecastResult;
	ForecastResult superforecastResult;
	ForecastDisplay forecastDisplay;
	SuperforecastDisplay superforecastDisplay;
	View contentView;
	MapView mapView;
	SharedPreferences preferences;
	int playServicesStatus;
	/**
	 * Page requested in the arguments; setStation selects it once and then resets it to NOTGIVEN.
	 */
	private ForecastPage forecastPage;
	private MapAwareViewPager viewPager;
	/**
	 * Set in onResume from the user's locale and 12/24-hour settings; the result-display methods
	 * read this field and timeFormat.
	 */
	private DateFormat dateFormat;
	private DateFormat timeFormat;
	/**
	 * Indexed by WindUnit ordinal, so the array order must match the enum; the other two name
	 * arrays likewise follow their unit enums.
	 */
	private String[] speedUnitNames;
	private String[] temperatureUnitNames;
	private String[] directionNames;
	/**
	 * Scroll state saved or restored from a bundle; it waits here until a result arrives with a
	 * list to restore into.
	 */
	private Parcelable forecastListState;
	private Parcelable superforecastListState;
	/**
	 * Shared by the favorite help and the swipe help, so that each instance starts at most one
	 * help thread.
	 */
	private boolean favoriteHelpShown;
	/**
	 * The task references are kept only so that onPause can cancel whatever is still running.
	 */
	private ForecastTask forecastTask;
	private ReportTask reportTask;
	private ReportUpdateTask reportUpdateTask;
	private SuperforecastTask superforecastTask;
	private SpotmapTask spotmapTask;

	/**
	 * Binds only when an activity is attached and a current point exists with a nonzero update
	 * time; otherwise it shows the no-data view instead.
	 */
	private View bindForecastView(View rootView, ForecastData forecast, boolean daylight) {
		if (getActivity() != null && forecast != null && forecast.getCurrentPoint() != null && forecast.getCurrentPoint().getUpdateTime() != 0L) {
			rootView.findViewById(ViewRes.forecastContent).setVisibility(View.VISIBLE);
			rootView.findViewById(ViewRes.forecastTime).setVisibility(View.VISIBLE);
			rootView.findViewById(ViewRes.noDataView).setVisibility(View.GONE);

			// Rounds to whole numbers, with halves rounded up: 12.5 shows as "13" and 12.4 as
			// "12".
			DecimalFormat format = new DecimalFormat("###0");
			format.setRoundingMode(RoundingMode.HALF_UP);

			WindUnit windSpeedUnit = Settings.getWindUnit(preferences);
			TemperatureUnit tempUnit = Settings.getTemperatureUnit(preferences);
			DirectionUnit directionUnit = Settings.getDirectionUnit(preferences);
			DirectionFormat directionFormat = Settings.getDirectionFormat(preferences);

			TextView timeTextView = (TextView) rootView.findViewById(ViewRes.forecastTime);
			String[] directions = getResources().getStringArray(ArrayRes.windDirections);
			String maxString = getResources().getString(StringRes.gustPrefix) + " ";

			DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());
			DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
			Date date = DisplayUtils.toDate(forecast.getCurrentPoint().getTime());
			timeTextView.setText(dateFormat.format(date) + " " + timeFormat.format(date));

			Repository repository = application.getRepository();
			// Stale data is flagged by drawing the timestamp in red.
			if (repository.isStale(forecast)) {
				timeTextView.setTextColor(Color.RED);
			} else {
				timeTextView.setTextColor(Color.BLACK);
			}

			ImageView directionImage = (ImageView) rootView.findViewById(ViewRes.directionImage);
			directionImage.setImageLevel(WeatherIcon.getDirectionLevel(forecast.getCurrentPoint().getDirection()));
			TextView directionTextView = (TextView) rootView.findViewById(ViewRes.directionText);
			if (WeatherIcon.hasDirection(forecast.getCurrentPoint().getDirection())) {
				switch (directionFormat) {
					case DEGREES:
						directionTextView.setText(String.format("%d\u00b0", forecast.getCurrentPoint().getDirection()));
						directionTextView.setVisibility(View.VISIBLE);
						break;
					case DIRECTION:
						// The image level doubles as an index into the compass names, so the
						// windDirections array must have an entry for every level.
						directionTextView.setText(directions[WeatherIcon.getDirectionLevel(forecast.getCurrentPoint().getDirection())]);
						directionTextView.setVisibility(View.VISIBLE);
						break;
					default:
						directionTextView.setVisibility(View.GONE);
						break;
				}
			} else {
				directionTextView.setVisibility(View.GONE);
			}

			TextView windSpeedTextView = (TextView) rootView.findViewById(ViewRes.windSpeedText);
			TextView windUnitTextView = (TextView) rootView.findViewById(ViewRes.windUnitText);
			TextView windGustTextView = (TextView) rootView.findViewById(ViewRes.windGustText);

			// 999 marks a missing value
			if (forecast.getCurrentPoint().getWindSpeed() != 999) {
				windSpeedTextView.setText(format.format(WindUnit.convert(forecast.getCurrentPoint().getWindSpeed(), windSpeedUnit)));
				windUnitTextView.setText(speedUnitNames[windSpeedUnit.ordinal()]);
				windSpeedTextView.setVisibility(View.VISIBLE);
				windUnitTextView.setVisibility(View.VISIBLE);

				// A gust is shown only when it is present and strictly above the mean speed. With
				// speed 10 and gust 10 it stays hidden.
				if (forecast.getCurrentPoint().getGust() != 999 && forecast.getCurrentPoint().getGust() > forecast.getCurrentPoint().getWindSpeed()) {
					windGustTextView.setVisibility(View.VISIBLE);
					windGustTextView.setText(maxString + format.format(WindUnit.convert(forecast.getCurrentPoint().getGust(), windSpeedUnit)));
				} else {
					windGustTextView.setVisibility(View.GONE);
				}

			} else {
				windSpeedTextView.setVisibility(View.GONE);
				windUnitTextView.setVisibility(View.GONE);
				windGustTextView.setVisibility(View.GONE);
			}

			// weather condition
			ImageView weatherImage = (ImageView) rootView.findViewById(ViewRes.weatherImage);
			// The icon level depends on daylight, so the same cloud and rain values can select a
			// day or a night icon.
			weatherImage.setImageLevel(DisplayUtils.getWeatherIconLevel(forecast.getCurrentPoint().getPrecipitation(), forecast.getCurrentPoint().getPrecipitationType(), forecast.getCurrentPoint().getCloudCover(), daylight));
			TextView temperatureTextView = (TextView) rootView.findViewById(ViewRes.temperatureText);
			TextView weatherTextView = (TextView) rootView.findViewById(ViewRes.pressureText);

			if (forecast.getCurrentPoint().getTemperature() != 999) {
				temperatureTextView.setText(format.format(TemperatureUnit.convert(forecast.getCurrentPoint().getTemperature(), tempUnit)) + (temperatureUnitNames[tempUnit.ordinal()]));
				// Color and background level use the raw temperature before unit conversion, so
				// the color scale is the same in every unit.
				temperatureTextView.setTextColor(DisplayUtils.getTemperatureColor(forecast.getCurrentPoint().getTemperature()));
				temperatureTextView.getBackground().setLevel(DisplayUtils.getTemperatureLevel(forecast.getCurrentPoint().getTemperature()));
				temperatureTextView.setVisibility(View.VISIBLE);

			} else {
				temperatureTextView.setVisibility(View.GONE);
			}
			weatherTextView.setText(DisplayUtils.formatWeatherText(
				forecast.getCurrentPoint().getPrecipitation(), directionUnit, directionNames[directionUnit.ordinal()])
			);

			// pressure uses 9999 as its missing value
			if (forecast.getCurrentPoint().getPressure() != 9999) {
				// Pressure is rounded to whole hectopascals: 1013.4 shows as "1013hPa".
				weatherTextView.setText(format.format(forecast.getCurrentPoint().getPressure()) + "hPa");
				weatherTextView.setVisibility(View.VISIBLE);
			} else {
				weatherTextView.setVisibility(View.GONE);
			}

		} else {
			rootView.findViewById(ViewRes.forecastContent).setVisibility(View.GONE);
			rootView.findViewById(ViewRes.forecastTime).setVisibility(View.GONE);
			rootView.findViewById(ViewRes.noDataView).setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	/**
	 * Inflates a list page and stores a holder as the view tag, so later code can reach the title,
	 * list and time views without repeated lookups. Station flags decide whether the two info rows
	 * are shown.
	 */
	static View createForecastListPage(FragmentForecast fragment, ViewGroup container) {
		boolean showPrimaryInfo = fragment.station.showsPrimaryListInfo();
		boolean showSecondaryInfo = fragment.station.showsSecondaryListInfo();
		View view = LayoutInflater.from(fragment.getActivity()).inflate(LayoutRes.forecastListPage, container, false);
		ForecastViewHolder holder = new ForecastViewHolder();
		holder.titleView = (TextView) view.findViewById(ViewRes.listTitle);
		holder.listView = (ListView) view.findViewById(ViewRes.forecastList);
		holder.timeView = (TextView) view.findViewById(ViewRes.listUpdateTime);
		view.setTag(holder);
		setViewVisible(view, ViewRes.listInfoPrimary, showPrimaryInfo);
		setViewVisible(view, ViewRes.listInfoSecondary, showSecondaryInfo);
		ForecastViewHolder tag = (ForecastViewHolder) view.getTag();
		// A fully transparent selector keeps tapped rows from being highlighted.
		tag.listView.setSelector(new ColorDrawable(0));
		tag.listView.setOnScrollListener(new ForecastListScrollListener(fragment, tag));
		return view;
	}

	/**
	 * Arguments survive fragment recreation. onCreate reads them back under the same keys.
	 */
	public static FragmentForecast newInstance(Station station, ForecastPage forecastPage) {
		FragmentForecast result = new FragmentForecast();
		Bundle arguments = new Bundle();
		arguments.putSerializable("STATION", station);
		arguments.putSerializable("FORECAST_PAGE", forecastPage);
		result.setArguments(arguments);
		return result;
	}

	/**
	 * Does nothing until the pager adapter exists, or for pages without a key. The device type is
	 * sent along with the station id.
	 */
	private void trackPage(int position) {
		if (pagerAdapter != null) {
			ForecastPage type = pagerAdapter.getPageType(position);
			String key = buildPageKey(type, station);
			if (key != null) {
				GalteviaApplication.trackCustomEvent(key, station.getId(), DeviceUtils.getDeviceType(getSherlockActivity()));
			}
		}
	}

	/**
	 * Hides the add-favorite action once the station is a favorite. The favorite help starts only
	 * when the station is not a favorite, help is enabled, and the preference says it has not been
	 * shown. The field is set before the thread starts, so repeated menu preparation does not
	 * start a second thread.
	 */
	private void updateFavoriteItem(MenuItem item, boolean isFavorite) {
		item.setVisible(!isFavorite);
		if (!favoriteHelpShown && !isFavorite && FeatureFlags.isHelpEnabled()) {
			boolean favoriteHelpShown = preferences.getBoolean(
				"key_help_add_favorite_shown", false
			);
			if (!favoriteHelpShown) {
				this.favoriteHelpShown = true;
				new FavoriteHelpThread(this).start();
			}
		}
	}

	/**
	 * Lets static callers reach the private trackPage.
	 */
	static void trackPageView(FragmentForecast fragment, int position) {
		fragment.trackPage(position);
	}

	static View createSimplePage(FragmentForecast fragment, ViewGroup container) {
		return fragment.getActivity().getLayoutInflater().inflate(LayoutRes.simplePage, container, false);
	}

	public final Station getStation() {
		return station;
	}

	/**
	 * Stores the data even when no view exists yet. Day or night is decided by testing the GMT
	 * hour of the current point against the daylight info for that day.
	 */
	final void showForecast(ForecastData data, Station station) {
		forecast = data;

		if (getActivity() != null && contentView != null) {
			if (data != null && data.getCurrentPoint() != null) {
				WeatherPoint currentPoint = data.getCurrentPoint();
				Time time = new Time("GMT");
				time.set(currentPoint.getTime());
				time.normalize(false);
				int dayOfYear = time.yearDay + 1;
				int hour = time.hour;

				DaylightInfo info = new DaylightInfo(station.getLatitude(), station.getLongitude(), data.getCurrentPoint().getTimeZoneOffset(), dayOfYear);

				boolean isDaytime = info.isDaylight(hour);
				bindForecastView(contentView, data, isDaytime);

			} else {
				// With no data the no-data view is shown, so the daylight flag has no effect.
				bindForecastView(contentView, null, true);
			}
		}
	}

	/**
	 * Relies on dateFormat and timeFormat having been set in onResume. The timestamp text is
	 * filled only if the forecast list page already exists.
	 */
	final void showForecastResult(ForecastResult result, Station station) {
		if (getActivity() != null && result != null) {
			forecastResult = result;
			if (forecastHolder != null) {
				String dateFormatString = getActivity().getString(StringRes.lastUpdate);
				Date date = new Date(result.getHeader().getTimestamp());
				String dateString = dateFormat.format(date) + " " + timeFormat.format(date);
				forecastHolder.timeView.setText(String.format(dateFormatString, dateString));
				if (application.getRepository().isStale(result)) {
					forecastHolder.timeView.setTextColor(Color.RED);
				} else {
					forecastHolder.timeView.setTextColor(Color.BLACK);
				}
			}
			// Cleared first so rows from an earlier result do not remain.
			forecastDisplay.clear();
			WeatherPoint firstPoint = (WeatherPoint) result.getPoints().get(0);
			forecastDisplay.update(result, buildTimeInfo(station, firstPoint));
			// A saved scroll position is applied once the list has rows and is then dropped, so
			// later refreshes do not jump back to it.
			if (forecastListState != null) {
				if (forecastHolder != null && forecastHolder.listView != null) {
					forecastHolder.listView.onRestoreInstanceState(forecastListState);
					forecastListState = null;
				}
			}
		}
	}

	/**
	 * Keeps the graph for later and shows it only when it has at least one series; otherwise the
	 * placeholder is shown. INVISIBLE keeps the layout space, so switching between the two does
	 * not shift the page.
	 */
	final void showGraph(Forecast graph) {
		graphData = graph;
		if (getActivity() != null && contentView != null) {
			GraphView graphView = (GraphView) contentView.findViewById(ViewRes.graphView);
			View placeHolderView = contentView.findViewById(ViewRes.graphPlaceholder);
			if (graph != null && graph.getSeries().size() > 0) {
				graphView.setData(graph);
				graphView.invalidate();
				graphView.setVisibility(View.VISIBLE);
				placeHolderView.setVisibility(View.INVISIBLE);
			} else {
				graphView.setVisibility(View.INVISIBLE);
				placeHolderView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Needs viewPager from onCreateView. The first call, while pagerAdapter is null, sets the
	 * title, creates both displays and builds the pages in a fixed order: forecast, superforecast
	 * if offered, report if offered, then spotmap. Later calls only refresh the menu and restart
	 * the loading tasks.
	 */
	protected final void setStation(Station station) {
		this.station = station;

		if (this.station != null) {

			if (pagerAdapter == null) {
				getSherlockActivity().getSupportActionBar().setTitle(this.station.getName());
				this.forecastDisplay = new ForecastDisplay(getActivity(), this.station);
				this.superforecastDisplay = new SuperforecastDisplay(getActivity(), this.station);

				List<PageItem> pages = new ArrayList<>();
				pages.add(new PageItem(ForecastPage.FORECAST.ordinal(), getString(StringRes.forecast)));
				if (this.station.hasSuperforecast()) {
					pages.add(new PageItem(ForecastPage.SUPERFORECAST.ordinal(), getString(StringRes.superforecast)));
					application.isMenuUpdated();
				}
				if (this.station.hasReport()) {
					pages.add(new PageItem(ForecastPage.REPORT.ordinal(), getString(StringRes.report)));
				}
				pages.add(new PageItem(ForecastPage.SPOTMAP.ordinal(), getString(StringRes.spotmap)));

				pagerAdapter = new ForecastPagerAdapter(this, pages);
				viewPager.setAdapter(pagerAdapter);

				// Finds the requested page by matching page ids to enum ordinals. With pages
				// FORECAST, REPORT, SPOTMAP and REPORT requested, index 1 is selected.
				if (forecastPage != ForecastPage.NOTGIVEN) {
					for (int i = 0; i < pages.size(); i++) {
						PageItem item = pages.get(i);
						if (item.getId() == forecastPage.ordinal()) {
							viewPager.setCurrentItem(i);
						}
					}
					forecastPage = ForecastPage.NOTGIVEN;
				}

				// Tracks the page that is shown first.
				trackPage(viewPager.getCurrentItem());
			}

			getSherlockActivity().invalidateOptionsMenu();

			boolean isTablet = DeviceUtils.isTablet(getActivity());
			Repository repository = application.getRepository();
			ForecastPage currentPage = pagerAdapter.getPageType(viewPager.getCurrentItem());

			if (this.station.hasForecast()) {
				// The forecast load starts at once when the forecast page is visible and after a
				// delay of 400 otherwise.
				long delay = currentPage == ForecastPage.FORECAST ? 0L : 400L;
				forecastTask = new ForecastTask(this, this.station, repository, isTablet, delay);
				forecastTask.execute((Void[]) null);
			}

			application.isMenuUpdated();

			// A station with a report gets two tasks, a report load and a report update.
			if (this.station.hasReport()) {
				reportTask = new ReportTask(this, this.station, repository, isTablet);
				reportTask.execute((Void[]) null);
				reportUpdateTask = new ReportUpdateTask(this, this.station, repository, isTablet);
				reportUpdateTask.execute((Void[]) null);
			}

		} else {
			viewPager.setVisibility(View.GONE);
		}
	}

	/**
	 * Synchronized so errors from several tasks are handled one at a time. Loading is always
	 * hidden, but the error is shown only when the host activity has nothing pending; the cast
	 * requires a GalteviaFragmentActivity host.
	 */
	synchronized final void showErrorDialog(ErrorResult result) {
		DisplayUtils.hideLoading(getSherlockActivity());
		boolean hasPending = ((GalteviaFragmentActivity) getSherlockActivity()).hasPending();
		if (!hasPending) {
			DisplayUtils.showError(getSherlockActivity(), result);
		}
	}

	/**
	 * Follows the same steps as showForecastResult, using the superforecast holder, display and
	 * saved scroll state.
	 */
	final void showSuperforecastResult(ForecastResult result, Station station) {
		if (getActivity() != null && result != null) {
			superforecastResult = result;
			if (superforecastHolder != null) {
				String dateFormatString = getActivity().getString(StringRes.lastUpdate);
				Date date = new Date(result.getHeader().getTimestamp());
				String dateString = dateFormat.format(date) + " " + timeFormat.format(date);
				superforecastHolder.timeView.setText(String.format(dateFormatString, dateString));

				if (application.getRepository().isStale(result)) {
					superforecastHolder.timeView.setTextColor(Color.RED);
				} else {
					superforecastHolder.timeView.setTextColor(Color.BLACK);
				}
			}
			superforecastDisplay.clear();
			WeatherPoint firstPoint = (WeatherPoint) result.getPoints().get(0);
			superforecastDisplay.update(result, buildTimeInfo(station, firstPoint));
			if (superforecastListState != null) {
				if (superforecastHolder != null && superforecastHolder.listView != null) {
					superforecastHolder.listView.onRestoreInstanceState(superforecastListState);
					superforecastListState = null;
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Preferences, the Play services status and the application are read before any view
		// exists, and later methods rely on them.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getSherlockActivity());
		application = (GalteviaApplication) getActivity().getApplication();

		Station currentStation = null;
		if (getArguments() != null) {
			currentStation = (Station) getArguments().getSerializable("STATION");
			forecastPage = (ForecastPage) getArguments().getSerializable("FORECAST_PAGE");
		}
		station = currentStation;

		// Without this the fragment's menu callbacks are not called.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates only once, detected by the favorite item, so repeated calls do not add
		// duplicate items.
		if (menu.findItem(ViewRes.menuFavorite) == null) {
			inflater.inflate(MenuRes.forecast, menu);
		}

		// When the resource flag is false, the map action moves to the overflow menu.
		if (!getResources().getBoolean(BoolRes.showMapAction)) {
			MenuItem map = menu.findItem(ViewRes.menuMap);
			if (map != null) {
				map.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			}
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Scroll states are read before the views exist and wait in fields until results arrive.
		if (savedInstanceState != null) {
			forecastListState = savedInstanceState.getParcelable("com.galtevia.fragmentforecast.forecastlistState");
			superforecastListState = savedInstanceState.getParcelable("com.galtevia.fragmentforecast.superforecastlistState");
		}

		final View rootContainerView;
		viewPager = null;

		// Without a station, a no-station layout is returned and viewPager stays null, so code
		// using the pager checks for null.
		if (this.station != null) {

			if (getResources().getBoolean(BoolRes.useLargeLayout)) {
				viewPager = (MapAwareViewPager) inflater.inflate(LayoutRes.forecastPagerLarge, container, false);
			} else {
				viewPager = (MapAwareViewPager) inflater.inflate(LayoutRes.forecastPager, container, false);
			}
			viewPager.setOnPageChangeListener(new PageChangeListener(this));
			PagerTabStrip strip = (PagerTabStrip) viewPager.findViewById(ViewRes.pagerTabStrip);
			strip.a();

			rootContainerView = viewPager;

		} else {
			rootContainerView = inflater.inflate(LayoutRes.noStation, container, false);
		}
		return rootContainerView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// MapView needs the fragment lifecycle forwarded by hand; onLowMemory, onPause, onResume
		// and onSaveInstanceState do the same.
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// share
		if (item.getItemId() == ViewRes.menuShare) {
			if (station != null) {
				if (viewPager != null) {

					View v = viewPager.getRootView();

					try {
						Bitmap b = null;
						if (v != null) {
							// Draws the whole window's root view at its measured size into an ARGB
							// bitmap.
							b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(b);
							v.draw(canvas);
						}

						if (b != null) {
							// The image goes to a fixed file in external storage, which is
							// overwritten on every share.
							String path = Environment.getExternalStorageDirectory().toString();
							OutputStream fOut = null;
							File file = new File(path, "forecastapp.png");

							ForecastPage currentPage = pagerAdapter.getPageType(viewPager.getCurrentItem());
							String pageKey = buildPageKey(currentPage, station);

							fOut = new FileOutputStream(file);
							try {
								// PNG is lossless, so the quality value 80 has no effect.
								b.compress(Bitmap.CompressFormat.PNG, 80, fOut);
								fOut.flush();
							} finally {
								// Closed in finally so the file handle is released even when
								// compression or flush fails.
								fOut.close();
							}

							Uri urlIntent = Uri.fromFile(file);
							Intent shareIntent = new Intent();
							shareIntent.setAction(Intent.ACTION_SEND);

							// The link path depends on the page: report and superforecast pages
							// get their own prefix, and all other pages keep "forecast/".
							String prefix = "forecast/";
							ForecastPage pageType = pagerAdapter.getPageType(viewPager.getCurrentItem());
							switch (pageType) {
								case REPORT:
									prefix = "report/";
									break;
								case SUPERFORECAST:
									prefix = "weatherforecast/";
								default:
									break;
							}

							String url = "http://www.forecastapp.example/" + prefix + station.getUrlPath() + "?src=android";
							application.isMenuUpdated();

							String subject = getString(StringRes.shareSubject);
							String infoText = pagerAdapter.getPageTitle(viewPager.getCurrentItem()) + " " + station.getName() + ", " + url;

							shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, infoText);
							shareIntent.putExtra(Intent.EXTRA_STREAM, urlIntent);
							shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							shareIntent.setType("image/png");

							// The intent goes to a dialog that lists matching apps, with the page
							// key as its label.
							ShareFragment shareFragment = ShareFragment.newInstance(shareIntent, pageKey);
							shareFragment.show(getFragmentManager(), "share");
						}

					} catch (FileNotFoundException e) {

					} catch (IOException e) {

					}
				}
			}
		}

		// add to favorites
		if (item.getItemId() == ViewRes.menuFavorite && station != null) {
			SyncManager syncManager = application.getSyncManager();
			// Adds the station only if it is missing, then reads the state back, so the menu
			// reflects what the sync manager actually holds.
			if (!syncManager.isFavorite(station.getId())) {
				syncManager.addFavorite(station);
			}
			boolean isFavorite = syncManager.isFavorite(station.getId());
			updateFavoriteItem(item, isFavorite);
			return true;

		} else {
			return super.onOptionsItemSelected(item);

		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (adController != null) {
			adController.pause();
		}
		if (mapView != null) {
			mapView.onPause();
		}

		// Running tasks are cancelled with interruption; onResume and setStation create new ones.
		if (forecastTask != null) {
			forecastTask.cancel(true);
		}

		if (spotmapTask != null) {
			spotmapTask.cancel(true);
		}

		if (reportUpdateTask != null) {
			reportUpdateTask.cancel(true);
		}

		if (reportTask != null) {
			reportTask.cancel(true);
		}

		if (superforecastTask != null) {
			superforecastTask.cancel(true);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem fav = menu.findItem(ViewRes.menuFavorite);
		if (station != null && fav != null) {
			SyncManager syncManager = application.getSyncManager();
			boolean isFavorite = syncManager.isFavorite(station.getId());
			updateFavoriteItem(fav, isFavorite);
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refreshed on every resume, so locale or clock-format changes made while the app was away
		// take effect.
		dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());
		timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

		if (station != null) {
			getSherlockActivity().getSupportActionBar().setTitle(station.getName());
		}
		getSherlockActivity().invalidateOptionsMenu();

		speedUnitNames = getResources().getStringArray(ArrayRes.windUnits);
		temperatureUnitNames = getResources().getStringArray(ArrayRes.temperatureUnits);
		directionNames = getResources().getStringArray(ArrayRes.directionUnits);

		if (station != null) {
			// A station that is not loaded shows loading and starts a superforecast task with the
			// flag set to true, without calling setStation here. An outdated station refreshes in
			// the background with the flag false and is shown right away with its current data.
			boolean missingSpotiFiles = !station.isLoaded();
			if (missingSpotiFiles) {
				DisplayUtils.showLoading(getSherlockActivity());
				superforecastTask = new SuperforecastTask(this, application.getDataSource(), DeviceUtils.isTablet(getActivity()), true);
				superforecastTask.execute(this.station.getId(), station.getUrlPath());
			} else {
				if (station.isOutdated()) {
					superforecastTask = new SuperforecastTask(this, application.getDataSource(), DeviceUtils.isTablet(getActivity()), false);
					superforecastTask.execute(this.station.getId(), station.getUrlPath());
				}
				setStation(this.station);
			}
		}

		if (mapView != null) {
			mapView.onResume();
		}

		SyncManager syncManager = application.getSyncManager();
		boolean isFavorite = station != null && syncManager.isFavorite(station.getId());

		// show swipe help
		if (viewPager != null) {
			// Swipe help is offered only for favorites and uses the same flag as the favorite
			// help, so only one help thread starts per instance.
			if (!favoriteHelpShown && isFavorite && FeatureFlags.isHelpEnabled()) {
				boolean swipeHelpShown = preferences.getBoolean(
					"key_help_swipe_shown", false
				);
				if (!swipeHelpShown) {
					favoriteHelpShown = true;
					new SwipeHelpThread(this).start();
				}
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
		// Saves each list's scroll state both to the field and to the bundle, under the keys that
		// onCreateView reads.
		if (forecastHolder != null && forecastHolder.listView != null) {
			forecastListState = forecastHolder.listView.onSaveInstanceState();
			outState.putParcelable("com.galtevia.fragmentforecast.forecastlistState", forecastListState);
		}
		if (superforecastHolder != null && superforecastHolder.listView != null) {
			superforecastListState = superforecastHolder.listView.onSaveInstanceState();
			outState.putParcelable("com.galtevia.fragmentforecast.superforecastlistState", superforecastListState);
		}
	}
}
