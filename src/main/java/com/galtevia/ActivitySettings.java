/*
 * Settings screen built from the preferences XML resource. onCreate fills in default values
 * without overwriting stored ones. Every pause broadcasts DO_WIDGET_REFRESH. The home item
 * navigates up to ActivityFavorites, and each resume records a tracking event.
 */
package com.galtevia;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.galtevia.common.AppSettings;
import com.galtevia.common.XmlRes;
import com.galtevia.display.DisplayUtils;

public class ActivitySettings extends SherlockPreferenceActivity {
    /**
     * Runs on every pause, so each time the user leaves this screen the widget refresh is
     * broadcast once.
     */
    @Override
    protected void onPause() {
        // Update widgets
        this.sendBroadcast(new Intent("com.galtevia.DO_WIDGET_REFRESH"));

        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplayUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addPreferencesFromResource(XmlRes.preferences);
        final GalteviaApplication app = (GalteviaApplication)this.getApplication();
        app.isMenuUpdated();
        // With readAgain false, defaults are written only when they have not been applied before,
        // so values the user already chose stay.
        PreferenceManager.setDefaultValues(this, XmlRes.preferences, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handledMenuItem = true;

        final int itemId = item.getItemId();
        // android.R.id.home is the action bar's up control. Its target is fixed to
        // ActivityFavorites rather than the previous screen.
        if (itemId == android.R.id.home) {
            // Navigate up to the favorites
            NavUtils.navigateUpTo(this, new Intent(this, ActivityFavorites.class));
        } else {
            handledMenuItem = super.onOptionsItemSelected(item);
        }

        return handledMenuItem;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GalteviaApplication.trackCustomEvent("Settings",null,AppSettings.getTrackingValue(this));
    }
}
