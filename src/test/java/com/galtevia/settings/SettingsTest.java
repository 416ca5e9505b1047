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

import unnamed.AppPreferences;
import unnamed.UnitFormatter;

/** Settings from the more menu: a unit chosen there is what the forecast's values are shown in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettingsTest {

    @Test
    public void aWindSpeedUnitChosenInSettingsIsUsedAtOnce() throws Exception {
        Activity activity = MoreMenuTest.openMore();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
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
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        MoreMenuTest.idle();

        assertEquals("3", prefs.getString("preference_key_wind_speed_unit_new", null));
        assertEquals("19\u200akm/h", formatter.formatSpeed(10f, false));

        // leaving the screen records the change for the settings sync
        activity.onBackPressed();
        MoreMenuTest.idle();
        assertTrue(prefs.getLong("preference_key_sync_settings_changed_at", 0) > 0);
    }

    @Test
    public void nineTapsOnTheImprintFooterShowTheEnhancedSettings() throws Exception {
        Activity activity = MoreMenuTest.openMore();
        MoreMenuTest.tap(activity, "Imprint");
        View footer = activity.findViewById(R.id.footerText);
        for (int i = 0; i < 9; i++) {
            footer.performClick();
        }
        activity.onBackPressed();
        MoreMenuTest.idle();
        assertEquals(R.id.fragmentSettings, MoreMenuTest.tap(activity, "Settings"));
        assertTrue(StartApp.visibleTexts(activity.findViewById(R.id.main_nav_host_fragment)).contains("Clear cache"));
    }
}
