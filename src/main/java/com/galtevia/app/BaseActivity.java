package com.galtevia.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.galtevia.R;
import com.galtevia.data.Spot;

import java.io.Serializable;

import app.base.GalteviaBaseActivity;
import unnamed.AnalyticsTracker;

/**
 * The base of the multi-activity screens (forecast, link dispatcher, ...), on the main version's
 * base activity: an activity is launched with a value (extra com.galtevia.value) and an option
 * (extra com.galtevia.displayValue); events go to the app's analytics tracker.
 */
public abstract class BaseActivity extends GalteviaBaseActivity {

    public static final String EXTRA_OPTION = "com.galtevia.displayValue";

    /** The value and the option this activity was launched with (null when not given). */
    protected Serializable launchData;
    protected String launchOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchData = getExtraValue();
        launchOption = getIntent().getStringExtra(EXTRA_OPTION);
    }

    /** Starts the activity cls of the app with value and option; a null one is not put. */
    public void launchActivity(Class<?> cls, Serializable value, String option) {
        Intent intent = new Intent(getApplicationContext(), cls);
        if (value != null) {
            intent.putExtra(EXTRA_VALUE, value);
        }
        if (option != null) {
            intent.putExtra(EXTRA_OPTION, option);
        }
        startActivity(intent);
    }

    public AnalyticsTracker getTracker() {
        return getAnalyticsService();
    }

    /** The server the app talks to. */
    public unnamed.AppConfig getApiConfig() {
        return unnamed.AppConfig.current;
    }

    public com.galtevia.service.NewsService getNewsService() {
        return getGalteviaApplication().getComponent().newsServiceProvider.get();
    }

    /** Takes the layout's toolbar as the action bar, titled with the spot's name when one is given. */
    public void setSpot(Spot spot) {
        Toolbar bar = findViewById(R.id.galtevia_toolbar);
        setToolbar(bar);
        if (bar != null) {
            setSupportActionBar(bar);
        }
        if (spot != null && !spot.getName().isEmpty()) {
            setActionBarTitle(spot.getName());
        }
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
