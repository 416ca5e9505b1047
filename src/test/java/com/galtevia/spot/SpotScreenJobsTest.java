/*
 * Starts the app by two routes to the spot screen, a web link intent and a typed search whose
 * result row is tapped, and checks the nav arguments the spot destination received. Each test runs
 * its own StandInServer in a try block and closes launched activities and stops the server in
 * finally. The @After method closes activities again.
 */
package com.galtevia.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.data.ForecastPage;
import com.galtevia.main.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;
import navhelpers.NavHelper;
import unnamed.FragmentSpotArgsParser;

/** Opening the spot screen from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SpotScreenJobsTest {

    /**
     * Finds the nav controller of the main host fragment through NavHelper, with the activity cast
     * to ActivityMain.
     */
    private static NavController nav(Activity activity) {
        return NavHelper.findNavController((ActivityMain) activity, R.id.main_nav_host_fragment);
    }

    /**
     * Fails unless the current back stack entry is the spot destination, then parses that entry's
     * argument bundle into FragmentSpotArgs.
     */
    private static FragmentSpotArgs args(Activity activity) {
        NavBackStackEntry entry = nav(activity).getCurrentBackStackEntry();
        assertEquals(R.id.fragmentSpot, entry.getDestination().getId());
        return FragmentSpotArgsParser.fromBundle(entry.getArguments());
    }

    @After
    public void closeActivities() {
        StartApp.closeLaunched();
    }

    @Test
    public void webLinkOpensTheSpotScreen() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            AppConfig.current = new AppConfig(server.baseUrl());
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.spotweather.example/forecast/torbole"));
            // Resolves the link to the alias that handles it, then launches the alias's target
            // activity directly with the link as its data.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            Activity activity = StartApp.launch(link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.targetActivity)).get();
            // A web link passes a keyword, not a spot id, and the spot is looked up from that
            // keyword.
            assertEquals("torbole", args(activity).getKeyword());
            // the spot of the keyword is loaded and its pages are offered
            assertTrue(com.galtevia.windalertconfig.AlertTestUsers.await(() -> StartApp.visibleTexts(activity.findViewById(R.id.tablayout)).contains("Superforecast")));
            assertEquals("Torbole", ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle());
        } finally {
            StartApp.closeLaunched();
            server.stop();
        }
    }

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly. It returns
     * null when nothing matches, and a view that is hidden itself or under a hidden ancestor never
     * matches.
     */
    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchResultOpensTheSpotScreenOnTheForecast() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        try {
            AppConfig.current = new AppConfig(server.baseUrl());
            Activity activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
            activity.findViewById(R.id.main_nav_spots).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.edittext_search)).setText("torb");
            View row = null;
            // Search results load from the server. The loop runs up to 400 rounds, each idling the
            // looper and then sleeping 50 ms, until a shown Torbole text appears.
            for (int i = 0; i < 400 && row == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                row = withText(activity.getWindow().getDecorView(), "Torbole");
                Thread.sleep(50);
            }
            // The match is the row's text view. The loop walks up to the first clickable ancestor,
            // which is the view that takes the row's click.
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FragmentSpotArgs args = args(activity);
            // A search result passes the spot id 3001 directly and opens the FORECAST page.
            assertEquals("3001", args.getSpotId());
            assertEquals(ForecastPage.FORECAST, args.getForecastPage());
        } finally {
            StartApp.closeLaunched();
            server.stop();
        }
    }
}
