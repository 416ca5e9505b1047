/*
 * Drives the app's home-screen widgets through Robolectric's widget manager shadow, against a
 * local HTTP server started fresh for each test. It checks what the widgets draw, what their
 * configure screen stores, and how the periodic refresh work is scheduled or cancelled. setUp
 * points AppConfig.current at the server and initialises the test WorkManager before any widget
 * code runs. It also takes the widget spot store from the application's own component, so the
 * tests and the providers share one store. place and configure act as the host and configure
 * screen would, and drawnDays polls until a widget's day columns have been filled in, because that
 * drawing completes asynchronously.
 */
package com.galtevia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.KeyValue;
import com.galtevia.service.WidgetType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import unnamed.AppConfig;
import unnamed.WidgetFavoriteService;

/** The home-screen widgets as the widget host drives them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * setUp starts and tearDown stops.
     */
    private final StandInServer server = new StandInServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    /**
     * The shadow creates widget instances and returns the views the providers last pushed for an
     * id, which is how every assertion here reads a widget.
     */
    private final ShadowAppWidgetManager host = shadowOf(manager);
    /**
     * Taken from the application component rather than constructed, so what a test saves is what
     * the providers and configure screen read.
     */
    private WidgetFavoriteService store;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port; baseUrl then reports the port it got.
        server.start(0);
        // Set before any app code in the test sends a request, so every request made during the
        // test goes to this server's URL.
        AppConfig.current = new AppConfig(server.baseUrl());
        // The test WorkManager runs enqueued work synchronously, and its test driver is what lets
        // a later test mark a periodic delay as met.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        store = ((GalteviaApplication) context).component.widgetFavoriteServiceProvider.get();
    }

    @After
    public void tearDown() {
        // Launched activities are closed before the server stops, in that order.
        com.galtevia.StartApp.closeLaunched();
        server.stop();
    }

    /** Places a widget and gives it a spot, as the configure screen does. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, WidgetType type) {
        // The shadow inflates the given layout as the widget's first view and hands back a fresh
        // widget id.
        int id = host.createWidget(provider, R.layout.widget_forecast);
        Bundle size = new Bundle();
        // These are the size options a host reports after placement; the day-label test depends on
        // this 250 dp width, as its annotation says.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180);
        manager.updateAppWidgetOptions(id, size);
        // The key is the widget id as text and the value is spot 3001, stored under the given
        // widget type, so only a provider looking up that id with the same type finds the spot.
        store.saveWidgetEntries(Collections.singletonList(new KeyValue(String.valueOf(id), "3001")), type);
        return id;
    }

    /**
     * Polls up to 2000 rounds of a 10 ms sleep, about 20 s plus idling time. It returns the day
     * container as soon as it has any child, and otherwise fails with the widget id in the
     * message.
     */
    private ViewGroup drawnDays(int id) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            // Looked up again each round instead of once, so it always reflects the host's current
            // view for this id.
            ViewGroup days = host.getViewFor(id).findViewById(R.id.widget_forecast_wind_preview_placeholder_layout);
            if (days.getChildCount() > 0) return days;
            Thread.sleep(10);
            // Idling after the sleep runs whatever background work posted to the main looper in
            // the meantime, which is where the widget views get updated.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("widget " + id + " not drawn");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn: 250 dp's columns take the weekday and date label
    public void windPreviewShowsTheSpotsForecastAndADayTapOpensThatDay() throws Exception {
        // The FORECAST type matters: the update below only finds the spot if it was stored under
        // the type this provider reads.
        int id = place(WindPreviewWidgetProvider.class, WidgetType.FORECAST);
        // setClass makes the broadcast explicit, so it reaches this provider directly, carrying
        // the one id in the ids array as a host update does.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, WindPreviewWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        ViewGroup days = drawnDays(id);
        View widget = host.getViewFor(id);
        // Spot 3001 must come back from the server as Torbole, which shows the drawn forecast
        // belongs to the stored spot.
        assertEquals("Torbole", ((TextView) widget.findViewById(R.id.widget_forecast_spot_text_view)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_forecast_no_forecast_data_message_text_view).getVisibility());
        // a divider between the day columns, none after the last
        assertNull(days.getChildAt(1).findViewById(R.id.wind_preview_forecast_day_day_layout));
        // Children alternate day column, divider, day column, so n days give 2n−1 children and the
        // last is a column. For example, 5 days give children 0–8, with dividers at 1, 3, 5 and 7.
        assertTrue(days.getChildAt(days.getChildCount() - 1).findViewById(R.id.wind_preview_forecast_day_day_layout) != null);
        // the later day columns carry their weekday
        for (int i = 2; i < days.getChildCount(); i += 2) {
            // Starts at index 2, the second day column, and steps by 2 to skip dividers; each
            // label must read like "Tue, 14".
            assertTrue(text(days.getChildAt(i), R.id.wind_preview_forecast_day_day_label).matches("(Mon|Tue|Wed|Thu|Fri|Sat|Sun), \\d\\d"));
        }

        // Tapping the first day column starts an activity, which Robolectric records on the
        // application's shadow rather than launching.
        days.getChildAt(0).findViewById(R.id.wind_preview_forecast_day_day_layout).performClick();
        Intent opened = shadowOf((android.app.Application) context).getNextStartedActivity();
        // This is the key under which the Navigation library stores the arguments of an explicit
        // deep link in the started intent.
        Bundle args = opened.getBundleExtra("android-support-nav:controller:deepLinkExtras");
        assertEquals("3001", args.getString("spotId"));
        assertEquals("forecast", args.getString("app_start"));
        // The day of year runs from 1 to 366, so any value above 0 shows a day was passed without
        // tying the test to today's date.
        assertTrue(args.getInt("initialDayOfYear") > 0);

        // the app opens on that spot's screen
        android.content.pm.ActivityInfo alias = context.getPackageManager().getActivityInfo(opened.getComponent(), 0);
        // The started component may be an activity-alias, which records the real class in
        // targetActivity; otherwise the component's own name is the activity.
        String target = alias.targetActivity != null ? alias.targetActivity : alias.name;
        // Copying the intent keeps its deep-link extras while only the class is swapped for the
        // resolved one.
        android.app.Activity app = com.galtevia.StartApp.launch(new Intent(opened).setClassName(context, target)).get();
        assertEquals(R.id.fragmentSpot, androidx.navigation.Navigation.findNavController(app, R.id.main_nav_host_fragment).getCurrentDestination().getId());
        // The spot screen must open on the very day the tapped column carried in its deep-link
        // arguments.
        assertEquals(args.getInt("initialDayOfYear"), ((com.galtevia.forecast.FragmentSpot) ((androidx.navigation.fragment.NavHostFragment) ((androidx.fragment.app.FragmentActivity) app)
                .getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment()).getInitialDayOfYear());
    }

    /** Opens the configure screen for a new widget of this provider, as the host does. */
    private ActivityWidgetConfigure configure(Class<? extends android.appwidget.AppWidgetProvider> provider, int id) throws Exception {
        // A host keeps provider info for each placed id; only the provider is filled in here, so
        // the configure screen can be told which kind of widget it is setting up.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, provider);
        host.putWidgetInfo(id, info);
        return (ActivityWidgetConfigure) com.galtevia.StartApp.launch(new Intent().setClass(context, ActivityWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).get();
    }

    /**
     * Spot 3001 is made a favorite first, so the configure screen's list has a row to pick.
     */
    @Test
    public void configuringAWidgetStoresTheFavoriteSpotPicked() throws Exception {
        ((GalteviaApplication) context).component.favoriteServiceProvider.get().add("3001");
        int id = host.createWidget(CurrentConditionsWidgetProvider.class, R.layout.widget_current_conditions);
        ActivityWidgetConfigure activity = configure(CurrentConditionsWidgetProvider.class, id);
        pickFirstFavorite(activity);
        // The pick is stored under CURRENT_CONDITIONS, matching the provider this widget was
        // created with.
        assertEquals("3001", store.getSpotId(id, WidgetType.CURRENT_CONDITIONS));
        // RESULT_OK is what tells a widget host to keep the new widget once the configure activity
        // finishes.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private void pickFirstFavorite(ActivityWidgetConfigure activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerview_selection_favorite);
        // laidOutRow is used so the tap lands on a row that has actually been laid out; the idle
        // then runs the click's posted work.
        com.galtevia.StartApp.laidOutRow(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withBatterySaverOnTheHintComesFirstAndItsButtonStoresTheSpot() throws Exception {
        // Turning on power save mode puts the battery-saver hint in front of the save step.
        shadowOf(context.getSystemService(android.os.PowerManager.class)).setIsPowerSaveMode(true);
        ((GalteviaApplication) context).component.favoriteServiceProvider.get().add("3001");
        int id = host.createWidget(CurrentConditionsWidgetProvider.class, R.layout.widget_current_conditions);
        ActivityWidgetConfigure activity = configure(CurrentConditionsWidgetProvider.class, id);
        pickFirstFavorite(activity);
        assertEquals("Battery saver is on", activity.getSupportActionBar().getTitle().toString());
        // Picking the spot alone stores nothing while the hint is showing; only its continue
        // button stores it.
        assertNull(store.getSpotId(id, WidgetType.CURRENT_CONDITIONS));
        activity.findViewById(R.id.button_power_save_continue).performClick();
        assertEquals("3001", store.getSpotId(id, WidgetType.CURRENT_CONDITIONS));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutPlusTheForecastWidgetIsNotConfigured() throws Exception {
        // No Plus purchase state is fed in this test, so the forecast widget's configure screen
        // shows its unauthorized layout instead of the spot list.
        int id = host.createWidget(WindPreviewWidgetProvider.class, R.layout.widget_forecast);
        ActivityWidgetConfigure activity = configure(WindPreviewWidgetProvider.class, id);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_unauthorized).getVisibility());
        // "manage spots" opens the main screen's favorites
        activity.findViewById(R.id.textManageSpots).performClick();
        // The "favorites" shortcut extra is what makes the main screen open on its favorites.
        assertEquals("favorites", shadowOf(activity).getNextStartedActivity().getStringExtra("com.galtevia.shortcut"));
        activity.findViewById(R.id.dialog_close).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED tells the host to drop the widget, since it was never configured.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void deletingAWidgetClearsItsSpot() {
        // The spot is stored under SUPERFORECAST, so the check below looks under the same type.
        int id = place(WindPreviewWidgetProvider.class, WidgetType.SUPERFORECAST);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(context, WindPreviewWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Runs anything the delete broadcast posted to the main looper before the store is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The entry for this id and type is gone after the delete.
        assertNull(store.getSpotId(id, WidgetType.SUPERFORECAST));
    }

    @Test
    public void openingTheAppWithAPlacedWidgetRedrawsItAndSchedulesTheRefresh() throws Exception {
        int id = place(WindPreviewWidgetProvider.class, WidgetType.FORECAST);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, WindPreviewWidgetProvider.class);
        // Registers the provider as installed for the default (null) profile, so lookups of the
        // app's installed widget providers return it.
        host.addInstalledProvidersForProfile(null, info);
        com.galtevia.StartApp.launch(com.galtevia.StartApp.launcherIntent(context));
        drawnDays(id);
        // The work is unique under "UPDATE_NOTIFIER", so however often it is scheduled there is
        // exactly one entry.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_NOTIFIER").get().size());
    }

    @Test
    public void openingTheAppWithNoWidgetSpotsCancelsTheRefresh() throws Exception {
        // Scheduling first gives the app start something to cancel, since no widget spot is stored
        // in this test.
        WidgetUpdateService.WidgetUpdateScheduler.schedule(context);
        com.galtevia.StartApp.launch(com.galtevia.StartApp.launcherIntent(context));
        // The single unique work entry has been cancelled rather than removed.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_NOTIFIER").get().get(0).getState());
    }

    @Test
    public void thePeriodicWorkRedrawsTheLargePanel() throws Exception {
        int id = place(LargePanelWidgetProvider.class, WidgetType.SUPERFORECAST_LARGE_PANEL);
        // Calls onUpdate directly instead of broadcasting, which schedules the refresh work as
        // well as drawing.
        new LargePanelWidgetProvider().onUpdate(context, manager, new int[]{id});
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_NOTIFIER").get();
        assertEquals(1, work.size());
        // After the first draw the container is emptied, so the next drawnDays can only pass on a
        // redraw done by the periodic work.
        drawnDays(id);
        ((ViewGroup) host.getViewFor(id).findViewById(R.id.widget_forecast_wind_preview_placeholder_layout)).removeAllViews();

        // Marking the period delay as met makes the test WorkManager run the periodic work now.
        WorkManagerTestInitHelper.getTestDriver(context).setPeriodDelayMet(work.get(0).getId());
        drawnDays(id);
        // A periodic job returns to ENQUEUED after a successful run instead of SUCCEEDED, ready
        // for its next period.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfoById(work.get(0).getId()).get().getState());
    }

    @Test
    public void aCurrentConditionsWidgetShowsItsSpotsCurrentConditions() throws Exception {
        int id = host.createWidget(CurrentConditionsWidgetProvider.class, R.layout.widget_current_conditions);
        // Unlike place, no size options are set; the spot is stored directly under the
        // current-conditions type.
        store.saveWidgetEntries(Collections.singletonList(new KeyValue(String.valueOf(id), "3001")), WidgetType.CURRENT_CONDITIONS);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, CurrentConditionsWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Waits until the spot name shows, since the conditions arrive from the server
        // asynchronously.
        com.galtevia.StartApp.await(() -> "Torbole".equals(text(host.getViewFor(id), R.id.widget_cc_spot_text_view)));
        View widget = host.getViewFor(id);
        assertEquals("Torbole", text(widget, R.id.widget_cc_spot_text_view));
        // The field's text doubles as the failure message; the check only requires some digit, so
        // no exact value is tied to the server's data.
        assertTrue(text(widget, R.id.widget_cc_wind_speed_text_view), text(widget, R.id.widget_cc_wind_speed_text_view).matches(".*\\d.*"));
        assertTrue(text(widget, R.id.widget_cc_temperature_text_view), text(widget, R.id.widget_cc_temperature_text_view).matches(".*\\d.*"));
    }

    /**
     * Reads the text of the TextView with the given id inside a widget or row view.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
