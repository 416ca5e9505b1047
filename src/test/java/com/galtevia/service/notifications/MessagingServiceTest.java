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
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.buildService(MessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RemoteMessage message(String alertId, String validUntil) {
        Bundle data = new Bundle();
        data.putString("spot_id", "3001");
        data.putString("alert_id", alertId);
        data.putString("alert_type", "wind_fc");
        data.putString("src", "sfc");
        data.putString("dtl", "2026-12-20T14:00:00+01:00");
        data.putString("vu", validUntil);
        data.putString("lupd", "2026-12-18T06:00:00+01:00");
        data.putString("title", "Torbole");
        data.putString("body", "Wind from the north");
        return new RemoteMessage(data);
    }

    private static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        return AlertTestUsers.await(done);
    }

    @Test
    public void aWindAlertPostsANotificationThatOpensTheSpotForecastOnThatDay() throws Exception {
        service.onMessageReceived(message("17", "2099-01-01T00:00:00Z"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(17);
        assertEquals("Torbole", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Wind from the north", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.wind_alert_notification_channel_id), notification.getChannelId());

        // the tap: the launcher activity with the deep link to the spot screen, superforecast page, 20 December
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertArrayEquals(new int[]{R.id.navigation_graph_main, R.id.fragmentSpot}, tap.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS));
        Bundle args = tap.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS);
        assertEquals("3001", args.getString("spotId"));
        assertEquals(354, args.getInt("initialDayOfYear"));
        assertEquals("SUPERFORECAST", String.valueOf(args.get("forecastPage")));
        assertEquals("windfc_alert", args.getString("app_start"));
        // the newest model update is kept
        assertTrue(component.forecastUpdateStoreProvider.get().idFor(ForecastModel.SFC) > 0);
    }

    @Test
    public void anExpiredOrNonNumericAlertPostsNothing() {
        service.onMessageReceived(message("18", "2020-01-01T00:00:00Z"));
        service.onMessageReceived(message("x", "2099-01-01T00:00:00Z"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNull(shadowOf(manager).getNotification(18));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInUserOnly() throws Exception {
        service.onNewToken("token-before-sign-in");
        UserService users = AlertTestUsers.signUp(app, component, "push@example.com");
        assertTrue(users.isLoggedIn());

        service.onNewToken("token-1");
        String put = "PUT v2/users/" + users.getUserId().getId() + "/devicetokens/";
        assertTrue(await(() -> server.received().contains(put)));
        // the registration ends (a failed one would be reported as undelivered)
        assertTrue(await(() -> component.deviceTokenServiceProvider.get().getTokenDisposable().get().isDisposed()));
        assertEquals(1, server.received().stream().filter(r -> r.contains("devicetokens")).count());
    }
}
