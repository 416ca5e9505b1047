package com.galtevia.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;
import com.galtevia.widget.WidgetHelper;

public final class ActivitySettings extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setSpot((Spot) null);
    showUpButton(true);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.a(R.id.fragment_settings, new SettingsFragment());
    transaction.a();
  }

  @Override
  protected void onPause() {
    WidgetHelper.updateWidgets(this);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getAnalytics().trackScreen(this, "Settings", null);
  }

}
