/*
 * Calls MessagingService the way the push host does: onMessageReceived gets wind-alert data and
 * onNewToken gets tokens. The tests then read the outcome from the shadowed NotificationManager,
 * the notification's content intent, the launched activity and the requests the server recorded.
 * setUp sets the server and AppConfig first, then grants the notification permission, and only
 * then creates the service. Each message's alert_id is also the notification id that the tests
 * look up.
 */
package com.galtevia.service.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.galtevia.StartApp;
import com.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ForecastModel;
import com.galtevia.service.UserService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galtevia.windalertconfig.AlertTestUsers;
import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The push service as the host calls it: a wind-alert message and a new push token. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private AppComponent component;
    private MessagingService service;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        component = ((GalteviaApplication) app).component;
        // Grants the runtime notification permission so the service is allowed to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric builds the service and runs its onCreate, which is the state the service is
        // in before messages are delivered.
        service = Robolectric.buildService(MessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        server.stop();
    }

    /**
     * Short form: an "sfc" alert for a fixed time, where only the id and the vu value vary.
     */
    private static RemoteMessage message(String alertId, String validUntil) {
        return message(alertId, validUntil, "sfc", "2026-12-20T14:00:00+01:00");
    }

    /**
     * Puts the spot, alert and text fields into a Bundle under the keys the service reads. src and
     * dtl are the values that a later test varies.
     */
    private static RemoteMessage message(String alertId, String validUntil, String source, String time) {
        Bundle data = new Bundle();
        data.putString("spot_id", "3001");
        data.putString("alert_id", alertId);
        data.putString("alert_type", "wind_fc");
        data.putString("src", source);
        data.putString("dtl", time);
        data.putString("vu", validUntil);
        data.putString("lupd", "2026-12-18T06:00:00+01:00");
        data.putString("title", "Torbole");
        data.putString("body", "Wind from the north");
        return new RemoteMessage(data);
    }

    /**
     * Waits through AlertTestUsers.await and returns its answer, which every caller here asserts
     * to be true.
     */
    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        return AlertTestUsers.await(done);
    }

    @Test
    public void aWindAlertPostsANotificationThatOpensTheSpotForecastOnThatDay() throws Exception {
        // The vu value lies far in the future, so the alert is not dropped as expired; compare the
        // expired case further down.
        service.onMessageReceived(message("17", "2099-01-01T00:00:00Z"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notification id 17 is the message's alert_id, read as a number.
        Notification notification = shadowOf(manager).getNotification(17);
        assertEquals("Torbole", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Wind from the north", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.wind_alert_notification_channel_id), notification.getChannelId());

        // the tap: the launcher activity with the deep link to the spot screen, superforecast page, 20 December
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertArrayEquals(new int[]{R.id.navigation_graph_main, R.id.fragmentSpot}, tap.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS));
        Bundle args = tap.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS);
        assertEquals("3001", args.getString("spotId"));
        // 354 is the day of the year of the dtl value, so the spot screen opens on the alert's day
        // and not on the day the alert is received.
        assertEquals(354, args.getInt("initialDayOfYear"));
        assertEquals("SUPERFORECAST", String.valueOf(args.get("forecastPage")));
        assertEquals("windfc_alert", args.getString("app_start"));
        // the newest model update is kept
        assertTrue(component.forecastUpdateStoreProvider.get().idFor(ForecastModel.SFC) > 0);
    }

    @Test
    public void theTapOpensTheSpotsForecastScrolledToTheAlertsDay() throws Exception {
        // The alert time is three days ahead at 14:00 in that zone. Its offset form goes into dtl,
        // so its day of year can be compared below.
        java.time.ZonedDateTime time = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Rome")).plusDays(3).withHour(14);
        service.onMessageReceived(message("19", "2099-01-01T00:00:00Z", "gfs", time.toOffsetDateTime().toString()));
        Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(19).contentIntent).getSavedIntent();

        // the launcher alias it names opens ActivityMain
        android.content.pm.ActivityInfo alias = app.getPackageManager().getActivityInfo(tap.getComponent(), 0);
        android.app.Activity activity = com.galtevia.StartApp.launch(new Intent(tap).setClassName(app, alias.targetActivity)).get();
        NavController nav = androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        assertEquals(R.id.fragmentSpot, nav.getCurrentDestination().getId());
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.forecastViewpager);
        assertTrue(await(() -> pager.getAdapter() != null));
        // A "gfs" alert opens the FORECAST page, whereas the sfc alert above carries
        // SUPERFORECAST.
        assertEquals(com.galtevia.data.ForecastPage.FORECAST, ((com.galtevia.forecast.SpotPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()));
        assertTrue(com.galtevia.StartApp.visibleTexts(activity.getWindow().getDecorView()).contains("Torbole"));
        // the list opens on the alert's day: its header is the first row shown
        androidx.recyclerview.widget.RecyclerView list = com.galtevia.forecast.FragmentSpotTest.shownList(activity);
        com.galtevia.forecast.ForecastListAdapter adapter = (com.galtevia.forecast.ForecastListAdapter) list.getAdapter();
        // The check > 0 needs the day's header to be found and also not to be the first row, so
        // the scroll check that follows cannot pass just because the list sits at the top.
        assertTrue(await(() -> adapter.findPositionOfItem(time.getDayOfYear()) > 0));
        assertEquals(adapter.findPositionOfItem(time.getDayOfYear()),
                ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aTemplateIsWrittenInTheUsersUnitsAndAFieldWithoutAValueLeavesTheBody() {
        // Wind speed unit "3" is the km/h choice, as the 19 km/h expected below shows.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preference_key_wind_speed_unit_new", "3").commit();
        java.util.Map<String, String> data = new java.util.HashMap<>(message("21", "2099-01-01T00:00:00Z").getData());
        data.put("template_body", "{ws} at {t}");
        // template_data is a JSON array of entries with key, type and value. {ws} and {t} in
        // template_body are replaced by the formatted values of the entries with those keys.
        data.put("template_data", "[{\"key\":\"ws\",\"type\":\"wind_speed\",\"value\":\"10\"},{\"key\":\"t\",\"type\":\"time\",\"value\":\"14:00\"}]");
        // The wind_speed value 10 is shown in km/h: 10 × 1.852 = 18.52, which rounds to 19, with a
        // hair space before the unit.
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        data.put("alert_id", "22");
        // With a new alert_id, the reused data posts a second notification. Its wind_speed entry
        // has an empty value, so the body stays the plain body text.
        data.put("template_data", "[{\"key\":\"ws\",\"type\":\"wind_speed\",\"value\":\"\"}]");
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals("19\u200akm/h at 14:00", shadowOf(manager).getNotification(21).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Wind from the north", shadowOf(manager).getNotification(22).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void anExpiredOrNonNumericAlertPostsNothing() {
        // These are two rejects: a vu value in the past, and an alert_id that is not a number and
        // so gives no notification id.
        service.onMessageReceived(message("18", "2020-01-01T00:00:00Z"));
        service.onMessageReceived(message("x", "2099-01-01T00:00:00Z"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNull(shadowOf(manager).getNotification(18));
        // A size of 0 also covers the non-numeric alert, which has no id to look up.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInUserOnly() throws Exception {
        // No user is signed in yet, so this token is not registered, as the single devicetokens
        // request counted at the end shows.
        service.onNewToken("token-before-sign-in");
        UserService users = AlertTestUsers.signUp(app, component, "push@example.com");
        assertTrue(users.isLoggedIn());

        service.onNewToken("token-1");
        // Recorded requests are method and path strings, here the PUT under the signed-in user's
        // id.
        String put = "PUT v2/users/" + users.getUserId().getId() + "/devicetokens/";
        assertTrue(await(() -> server.received().contains(put)));
        // the registration ends (a failed one would be reported as undelivered)
        assertTrue(await(() -> component.deviceTokenServiceProvider.get().getTokenDisposable().get().isDisposed()));
        // Exactly one devicetokens request means token-1 was registered and the token given before
        // sign-in was not.
        assertEquals(1, server.received().stream().filter(r -> r.contains("devicetokens")).count());
    }
}
