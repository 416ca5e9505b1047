package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherData;
import com.galtevia.windalertconfig.AlertTestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The spot screen opened from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSpotTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        component.favoriteServiceProvider.get().clear();
        server.stop();
    }

    /** Opens the favorites tab with the given favorite and taps it. */
    private Activity openFavorite(String spotId) throws Exception {
        component.favoriteServiceProvider.get().add(spotId);
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView favorites = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> favorites.getChildCount() == 1));
        favorites.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return activity;
    }

    private static RecyclerView shownList(Activity activity) throws Exception {
        View[] list = new View[1];
        AlertTestUsers.await(() -> {
            list[0] = find(activity.getWindow().getDecorView());
            return list[0] != null && ((RecyclerView) list[0]).getChildCount() > 2;
        });
        return (RecyclerView) list[0];
    }

    private static View find(View view) {
        if (view.getId() == R.id.recycler_view && view.isShown() && view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFavoriteOpensItsForecastWithTheSpeedsInTheChosenUnit() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preference_key_wind_speed_unit_new", 3).commit();
        Activity activity = openFavorite("3001");
        List<String> tabs = StartApp.visibleTexts(activity.findViewById(R.id.tablayout));
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList("Forecast", "Superforecast", "Report")));

        RecyclerView list = shownList(activity);
        assertTrue(StartApp.visibleTexts(activity.getWindow().getDecorView()).toString(), list != null);
        View hour = null;
        for (int i = 0; i < list.getChildCount() && hour == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.wind_speed_text_view) != null) {
                hour = list.getChildAt(i);
            }
        }
        ForecastListAdapter.ForecastListItem item = (ForecastListAdapter.ForecastListItem)
                ((ForecastListAdapter) list.getAdapter()).getDiffer().getCurrentList().get(list.getChildAdapterPosition(hour));
        String speed = ((TextView) hour.findViewById(R.id.wind_speed_text_view)).getText().toString();
        assertEquals(Math.round(item.getWeatherData().getWindSpeed() * 1.852f) + "\u200akm/h", speed);
    }
}
