/*
 * Hosts the settings fragment and logs a screen view on each resume. On each pause it asks the
 * widget update scheduler to notify widgets, so the widgets are told about settings each time the
 * user leaves this screen.
 */
package com.galtevia.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;

import unnamed.ScreenInfo;
import widgetupdates.UpdateNotifierScheduler;

public final class ActivitySettings extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setSpot((Spot) null);
    setHomeAsUpEnabled(true);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fragment_settings, new FragmentSettings());
    transaction.commit();
  }

  @Override
  protected void onPause() {
    // The widgets are notified before super.onPause runs.
    UpdateNotifierScheduler.notifyWidgets(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getTracker().logScreenView(this, "Settings", ScreenInfo.OTHER, null);
  }

}
