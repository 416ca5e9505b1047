/*
 * Robolectric tests of the spot screen against a StandInServer. The screen is opened either by
 * tapping a favorite, which is seeded in the store before the app's start, or by a web link intent
 * sent straight to ActivityMain. Both paths wait for the asynchronous load before returning. The
 * helpers search the whole view tree for the forecast list on the shown pager page. They poll with
 * AlertTestUsers.await until rows are bound, then read the adapter's current list to compare texts
 * with the data behind them. Payment state and preferences are set through the AppComponent
 * providers or the default SharedPreferences before the screen opens. tearDown closes activities,
 * clears favorites and stops the server.
 */
package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.Product;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;
import com.galtevia.windalertconfig.AlertTestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The spot screen opened from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSpotTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        component.favoriteServiceProvider.get().clear();
        server.stop();
    }

    /** Opens the favorites tab with the given favorite and taps it. */
    private Activity openFavorite(String spotId) throws Exception {
        // The favorite is stored before launch, so the favorites tab has exactly one row to tap.
        component.favoriteServiceProvider.get().add(spotId);
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView favorites = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> favorites.getChildCount() == 1));
        StartApp.laidOutRow(favorites, 0).performClick();
        // The favorite click waits before navigating, so 200 ms of idling lets the spot screen
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return activity;
    }

    /** The forecast list of the page shown. */
    public static RecyclerView shownList(Activity activity) throws Exception {
        // A one-slot array carries the found view out of the lambda, which can only capture
        // effectively final locals. The search runs again on every poll until the list has more
        // than two children.
        View[] list = new View[1];
        AlertTestUsers.await(() -> {
            list[0] = find(activity.getWindow().getDecorView());
            return list[0] != null && ((RecyclerView) list[0]).getChildCount() > 2;
        });
        return (RecyclerView) list[0];
    }

    /**
     * Depth-first search that returns the first RecyclerView with id recycler_view that is shown.
     * Pager pages reuse that id, so only the visible page's list matches.
     */
    private static View find(View view) {
        if (view.getId() == R.id.recycler_view && view.isShown() && view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFavoriteOpensItsForecastWithTheSpeedsInTheChosenUnit() throws Exception {
        // Wind speed unit setting 3, which the assertion below expects to show km/h.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preference_key_wind_speed_unit_new", 3).commit();
        Activity activity = openFavorite("3001");
        View tabs = activity.findViewById(R.id.tablayout);
        assertTrue(AlertTestUsers.await(() -> StartApp.visibleTexts(tabs).containsAll(java.util.Arrays.asList("Forecast", "Superforecast", "Report"))));

        RecyclerView list = shownList(activity);
        View hour = null;
        // Skips day header rows and takes the first child that has a wind speed text.
        for (int i = 0; i < list.getChildCount() && hour == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.wind_speed_text_view) != null) {
                hour = list.getChildAt(i);
            }
        }
        ForecastListAdapter.ForecastListItem item = (ForecastListAdapter.ForecastListItem)
                ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList().get(list.getChildAdapterPosition(hour));
        String speed = ((TextView) hour.findViewById(R.id.wind_speed_text_view)).getText().toString();
        // The list's wind speed times 1.852, rounded, with a hair space before km/h. For example,
        // 10 gives round(18.52) = 19, shown as 19 km/h.
        assertEquals(Math.round(item.getWeatherData().getWindSpeed() * 1.852f) + "\u200akm/h", speed);
        // the days are named as they are at the spot
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("EEEE, MMMM d", java.util.Locale.US);
        // Day headers follow the spot's zone, Europe/Rome. Child 0 is the header of the day of
        // item 1, the first hour.
        day.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Rome"));
        ForecastListAdapter.ForecastListItem first = (ForecastListAdapter.ForecastListItem)
                ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList().get(1);
        assertEquals(day.format(first.getWeatherData().getDateUTC()), ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void aForecastHourKeepsItsAirPressureAndPrecipitationApart() throws Exception {
        // Only the dtl, ap and p fields are given; ap has to reach air pressure and p
        // precipitation, not each other.
        com.galtevia.data.ForecastData forecast = (com.galtevia.data.ForecastData) new unnamed.ResponseParser((byte) 3).parse(
                "{\"forecasts\": [{\"dtl\": \"2024-06-01T12:00:00+02:00\", \"ap\": 1012.5, \"p\": 1.5}]}",
                new com.galtevia.data.ApiTimeData());
        assertEquals(1012.5f, forecast.getForecasts().get(0).getAirPressure(), 0f);
        assertEquals(1.5f, forecast.getForecasts().get(0).getPrecipitation(), 0f);
    }

    @Test
    public void aDayTappedOnTheWindPreviewScrollsTheListToIt() throws Exception {
        RecyclerView list = shownList(openLink("Torbole"));
        View preview = ((View) list.getParent()).findViewById(R.id.wind_preview_view);
        preview.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        long t = android.os.SystemClock.uptimeMillis();
        // The touch lands at 55 % of the preview's width. If the ten days share the width evenly,
        // that is the sixth day, which spans 50 to 60 %.
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, preview.getWidth() * 0.55f, 10, 0));
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, preview.getWidth() * 0.55f, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // the sixth of ten days: its header is at the top of the list
        ForecastListAdapter.ListItem top = ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList()
                .get(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(top instanceof ForecastListAdapter.DayListItem);
        // The top row must be the header at the position findPositionOfItem gives for its day of
        // year.
        assertEquals(((ForecastListAdapter) list.getAdapter()).findPositionOfItem(top.getDayOfYear()),
                ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList().indexOf(top));
        // More than 40 rows lie above the first visible child, so the list really scrolled and did
        // not stay at the first day.
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 40);
    }

    /** Opens the spot screen from a web link to the spot's forecast, as a browser would. */
    private Activity openLink(String keyword) throws Exception {
        return openLink("forecast", keyword);
    }

    /** Opens the spot screen from a web link to one of the spot's pages, as a browser would. */
    static Activity openLink(String page, String keyword) throws Exception {
        // The class name is set explicitly, so the link goes to ActivityMain without intent
        // resolution, and the page and spot keyword are taken from the path.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.spotweather.example/" + page + "/" + keyword))
                .setClassName(RuntimeEnvironment.getApplication(), "com.galtevia.main.ActivityMain");
        Activity activity = StartApp.launch(link).get();
        // A set pager adapter means the spot has loaded.
        assertTrue(AlertTestUsers.await(() -> ((ViewPager2) activity.findViewById(R.id.forecastViewpager)).getAdapter() != null));
        return activity;
    }

    @Test
    public void theAddButtonMakesTheSpotAFavorite() throws Exception {
        Activity activity = openLink("Malcesine");
        View add = activity.findViewById(R.id.btnAddFavorite);
        assertTrue(add.isShown());
        add.performClick();
        // The Malcesine link resolves to spot 3002, which the add button stores as a favorite.
        assertTrue(component.favoriteServiceProvider.get().contains("3002"));
        assertEquals("Added to your favorites", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // After 400 ms neither the full nor the collapsed add button shows any more.
        assertTrue(!add.isShown() && !activity.findViewById(R.id.btnAddFavoriteCollapsed).isShown());
    }

    @Test
    public void theMenuSharesAPictureOfThePageAndShowsTheSpotOnTheMap() throws Exception {
        Activity activity = openLink("Torbole");
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND intent carrying a PNG as its stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        android.net.Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the stream through the content resolver shows the picture has content.
        assertTrue(app.getContentResolver().openInputStream(picture).available() > 0);

        shadowOf(activity).clickMenuItem(R.id.menu_item_spotmap);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.navigation.NavBackStackEntry map = Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentBackStackEntry();
        assertEquals(R.id.main_nav_maps, map.getDestination().getId());
        assertEquals("3001", ((com.galtevia.forecast.map.MapSelection) map.getArguments().getSerializable("mapSelection")).getSpot().getSpotId());
    }

    @Test
    public void theSuperforecastIsOfferedToUsersWithoutTheProFeatures() throws Exception {
        Activity activity = openLink("Torbole");
        ((ViewPager2) activity.findViewById(R.id.forecastViewpager)).setCurrentItem(1, false);
        assertTrue(AlertTestUsers.await(() -> StartApp.visibleTexts(activity.getWindow().getDecorView())
                .contains(app.getString(R.string.forecast_superforecast_upsell))));
    }

    @Test
    public void theSuperforecastShowsTheNightHoursOnlyWhenTheSettingsSaySo() throws Exception {
        // Plus is reported paid, so the superforecast opens. By default its first hour is 07; with
        // night hours on, it is 00.
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));
        assertEquals("07\u200ah", firstHour(openLink("superforecast", "Torbole")));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preference_key_show_night_hours", true).commit();
        assertEquals("00\u200ah", firstHour(openLink("superforecast", "Torbole")));
    }

    /** The first hour of the superforecast page's list. */
    private static String firstHour(Activity activity) throws Exception {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        TextView[] hour = new TextView[1];
        assertTrue(AlertTestUsers.await(() -> {
            // Lists are found through a content description containing SUPERFORECAST. Child 1 is
            // read, as child 0 holds a day header.
            activity.getWindow().getDecorView().findViewsWithText(found, "SUPERFORECAST", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            for (View list : found) {
                if (list instanceof RecyclerView && ((RecyclerView) list).getChildCount() > 1) {
                    hour[0] = ((RecyclerView) list).getChildAt(1).findViewById(R.id.hours_text_view);
                }
            }
            return hour[0] != null;
        }));
        return hour[0].getText().toString();
    }

    @Test
    public void theForecastShowsTheWeatherWarningOfTheSpot() throws Exception {
        // the user switches the warnings on in the settings
        Activity settings = com.galtevia.help.MoreMenuTest.openMore();
        com.galtevia.help.MoreMenuTest.tap(settings, "Settings");
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        settings.findViewById(R.id.main_nav_host_fragment).findViewsWithText(rows, app.getString(R.string.pref_weather_warnings), View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent().getParent()).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("preference_key_weatherwarning_enabled", false));
        Activity activity = openLink("Westerland");
        View strip = activity.findViewById(R.id.weather_warnings_parent);
        // The warning strip loads after the spot, so the test waits for it before reading the
        // headline.
        assertTrue(AlertTestUsers.await(strip::isShown));
        assertEquals("Gale warning", ((TextView) strip.findViewById(R.id.text_view_headline1)).getText().toString());
    }

    @Test
    public void theHoursOfTheSignedInUsersWindAlertAreMarked() throws Exception {
        AlertTestUsers.signUp(app, component, "marked@example.com");
        AlertConfig config = new AlertConfig(-1, "3001", 2, true, 0, ForecastModel.GFS);
        WindFCAlertConfigContent wind = new WindFCAlertConfigContent();
        wind.setWindspeedFrom(0);
        wind.getDirections().addAll(java.util.EnumSet.allOf(IntercardinalDirection.class));
        config.setAlertConfigContent(wind);
        // The alert for 3001 accepts any wind from any direction, so its hours alone decide which
        // rows are marked.
        component.alertConfigServiceProvider.get().create(config).blockingGet();
        // Plus is reported paid before the spot opens; with it, the alert marks are expected in
        // the forecast list.
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));

        RecyclerView list = shownList(openLink("Torbole"));
        // any wind from any direction, in the alert's hours (7 to 21 at the spot) only
        java.util.Calendar local = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Europe/Rome"));
        int marked = 0;
        for (Object row : ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList()) {
            if (row instanceof ForecastListAdapter.ForecastListItem) {
                ForecastListAdapter.ForecastListItem item = (ForecastListAdapter.ForecastListItem) row;
                local.setTimeInMillis(item.getWeatherData().getDateUTC());
                int hour = local.get(java.util.Calendar.HOUR_OF_DAY);
                // An hour is marked exactly when it falls from 7 to 21 at the spot. For example,
                // 06 and 22 are unmarked, while 07 and 21 are marked.
                assertEquals(hour >= 7 && hour <= 21, item.getShowAlert());
                marked += item.getShowAlert() ? 1 : 0;
            }
        }
        assertTrue(marked > 0);
        int alertRows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View hours = list.getChildAt(i).findViewById(R.id.hours_text_view);
            // The hour's background drawable is traced to its resource through the Robolectric
            // shadow to count rows drawn as alert hours.
            if (hours != null && shadowOf(hours.getBackground()).getCreatedFromResId() == R.drawable.background_forecast_time_alert) {
                alertRows++;
            }
        }
        assertTrue(alertRows > 0);
    }

    @Test
    public void aSpotThatCannotBeLoadedOffersARetryThatLoadsIt() throws Exception {
        // Only the next request under v2/spots/ fails, with status 500, so the first load shows
        // the empty state and the retry succeeds.
        server.failNext("v2/spots/", 500, null, 0);
        Activity activity = StartApp.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.spotweather.example/forecast/Torbole"))
                .setClassName(app, "com.galtevia.main.ActivityMain")).get();
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(R.id.button_empty_state_retry) != null
                && activity.findViewById(R.id.button_empty_state_retry).isShown()));
        activity.findViewById(R.id.button_empty_state_retry).performClick();
        ViewPager2 pager = activity.findViewById(R.id.forecastViewpager);
        assertTrue(AlertTestUsers.await(() -> pager.getAdapter() != null && pager.isShown()));
        // After the retry the action bar carries the spot's name.
        assertEquals("Torbole", ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    @Test
    public void aLinkToAPageOfTheSpotOpensThatPage() throws Exception {
        Activity activity = openLink("webcams", "Westerland");
        ViewPager2 pager = activity.findViewById(R.id.forecastViewpager);
        // A link to the webcams page opens the pager on the WEBCAMS page rather than the forecast.
        assertEquals(com.galtevia.data.ForecastPage.WEBCAMS, ((SpotPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()));
    }

    @Test
    public void theReportTabShowsThePastReportsChart() throws Exception {
        Activity activity = openLink("Torbole");
        ViewPager2 pager = activity.findViewById(R.id.forecastViewpager);
        SpotPagerAdapter adapter = (SpotPagerAdapter) pager.getAdapter();
        int report = 0;
        // The report page's index depends on the pager adapter, so it is searched for rather than
        // assumed.
        while (adapter.getPage(report) != com.galtevia.data.ForecastPage.REPORT) {
            report++;
        }
        pager.setCurrentItem(report, false);
        assertTrue(AlertTestUsers.await(() -> {
            View chart = activity.findViewById(R.id.wind_chart_view);
            // The chart view exists only once the report page is built, and its chart is set once
            // the reports have loaded.
            return chart != null && chart.isShown() && ((com.galtevia.spot.view.windchart.ReportChartView) chart).getChart() != null;
        }));
    }

    @Test
    public void theWebcamsTabShowsTheWebcamsNearTheSpot() throws Exception {
        // the pictures come through Picasso's provider, which Android starts from the manifest
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity activity = openLink("webcams", "Westerland");
        assertTrue(AlertTestUsers.await(() -> StartApp.visibleTexts(activity.getWindow().getDecorView()).contains("Westerland beach")));
    }

    @Test
    public void theWebcamsTabShowsPlusUsersTheWebcamsWithinOneKilometreToo() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // With Plus paid, the webcams page also lists the section of webcams within one kilometre.
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));
        Activity activity = openLink("webcams", "Westerland");
        assertTrue(AlertTestUsers.await(() -> StartApp.visibleTexts(activity.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("Within 1\u200akm", "Westerland beach"))));
    }
}
