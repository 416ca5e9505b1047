package com.galtevia.help;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;

import unnamed.AppPreferences;

/**
 * The imprint's version line: nine taps within five seconds of the first one enable the enhanced
 * settings, once, as the imprint screen's logo does.
 */
final class AboutClickListener implements View.OnClickListener {

	private final BaseActivity activity;
	private int clickCount = 0;
	private long lastClickTime = 0;

	AboutClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long t = System.currentTimeMillis();
		if (lastClickTime == 0L) {
			lastClickTime = t;
		}
		if (t - lastClickTime < 5000) {
			clickCount++;
		} else {
			lastClickTime = t;
			clickCount = 1;
		}
		if (clickCount == 9) {
			Snackbar.make(v, R.string.more_enhanced_settings_enabled, Snackbar.LENGTH_SHORT).show();
			((AppPreferences) activity.getPreferences()).preferences.edit()
					.putBoolean("preference_key_debug_enhanced_settings", true).apply();
		}
	}
}
