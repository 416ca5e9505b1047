/*
 * Opens screens from the more menu of a launched app. One test checks that picking a wind speed
 * unit changes formatting at once, through a UnitFormatter over the same default preferences. It
 * also checks that leaving the settings screen stamps a change time and sends a PUT of the user's
 * settings, which the server then returns. The other test checks that nine taps on the imprint
 * footer reveal extra settings.
 */
package com.galtevia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.help.MoreMenuTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.HttpResponse;
import com.galtevia.windalertconfig.AlertTestUsers;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.UnitFormatter;

/**
 * Settings from the more menu: a unit chosen there is what the forecast's values are shown in, and
 * leaving the screen pushes it to the signed-in user's settings on the (stand-in) server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettingsTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        // Signing out keeps the user signed up in one test from carrying over into the next.
        FirebaseAuth.getInstance().signOut();
        server.stop();
    }

    @Test
    public void aWindSpeedUnitChosenInSettingsIsUsedAtOnceAndSynced() throws Exception {
        AppComponent component = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component;
        String user = AlertTestUsers.signUp(RuntimeEnvironment.getApplication(), component, "units@example.com").getUserId().getId();
        Activity activity = MoreMenuTest.openMore();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The formatter reads the same default preferences that the settings screen writes, so a
        // choice made there reaches it without building a new formatter. Before any choice, 10
        // shows in knots.
        UnitFormatter formatter = new UnitFormatter(activity, new AppPreferences(prefs));
        assertEquals("10\u200aknots", formatter.formatSpeed(10f, false));

        assertEquals(R.id.fragmentSettings, MoreMenuTest.tap(activity, "Settings"));
        View host = activity.findViewById(R.id.main_nav_host_fragment);
        assertTrue(StartApp.visibleTexts(host).toString(), StartApp.visibleTexts(host).containsAll(java.util.Arrays.asList("Units", "Wind speed", "Temperature")));

        ArrayList<View> rows = new ArrayList<>();
        host.findViewsWithText(rows, "Wind speed", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent().getParent()).performClick();
        MoreMenuTest.idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the entry at index 3, which is saved as the string "3".
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        MoreMenuTest.idle();

        assertEquals("3", prefs.getString("preference_key_wind_speed_unit_new", null));
        // The same 10 now shows as 19 km/h: 10 × 1.852 = 18.52, rounded to 19.
        assertEquals("19\u200akm/h", formatter.formatSpeed(10f, false));

        // leaving the screen records the change and pushes the settings
        String path = "v2/users/" + user + "/settings/";
        // (the sync the app started at its start has ended)
        assertTrue(AlertTestUsers.await(() -> component.settingsSyncServiceProvider.get().syncState.getValue() != unnamed.SyncState.SYNCING));
        int pushes = java.util.Collections.frequency(server.received(), "PUT " + path);
        activity.onBackPressed();
        MoreMenuTest.idle();
        // Leaving the screen stamps the change time. The read falls back to 0 when no time was
        // stored.
        assertTrue(prefs.getLong("preference_key_sync_settings_changed_at", 0) > 0);
        assertTrue(AlertTestUsers.await(() -> java.util.Collections.frequency(server.received(), "PUT " + path) > pushes));
        // Reads the stored settings back from the server with getUncached. The trampoline
        // scheduler runs the request on this thread for blockingGet.
        HttpResponse stored = (HttpResponse) component.apiClient.get().getUncached(path, Schedulers.trampoline()).blockingGet().getData();
        // KILOMETERSPERHOUR is how the settings body names unit choice 3.
        assertTrue(stored.getBody(), stored.getBody().contains("\"windSpeedUnit\":\"KILOMETERSPERHOUR\""));
    }

    @Test
    public void nineTapsOnTheImprintFooterShowTheEnhancedSettings() throws Exception {
        Activity activity = MoreMenuTest.openMore();
        MoreMenuTest.tap(activity, "Imprint");
        View footer = activity.findViewById(R.id.footerText);
        // Nine clicks on the footer switch the enhanced settings on, which then shows as a Clear
        // cache entry on the settings screen.
        for (int i = 0; i < 9; i++) {
            footer.performClick();
        }
        activity.onBackPressed();
        MoreMenuTest.idle();
        assertEquals(R.id.fragmentSettings, MoreMenuTest.tap(activity, "Settings"));
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.main_nav_host_fragment)).contains("Clear cache"));
    }
}
