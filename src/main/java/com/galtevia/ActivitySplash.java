/*
 * Shows the splash layout with the action bar's up control enabled. A tap on the splash view is
 * handled by SplashClickListener.
 */
package com.galtevia;

import android.os.Bundle;

import com.galtevia.common.LayoutRes;
import com.galtevia.common.ViewRes;

/**
 * Splash screen.
 */
public class ActivitySplash extends GalteviaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(LayoutRes.splash);

        findViewById(ViewRes.splash).setOnClickListener(new SplashClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume(); 
    }
}
