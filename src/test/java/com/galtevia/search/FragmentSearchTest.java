/*
 * Each test starts the StandInServer, points AppConfig.current at it, launches the main activity
 * on the Spots section, then types into the search field or uses its filter and location controls.
 * waitForTexts is the shared wait: it idles the main looper, collects every text visible in the
 * window and retries until a predicate holds. Activities are closed and the server stopped after
 * each test.
 */
package com.galtevia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageButton;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galtevia.R;
import com.galtevia.StartApp;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import unnamed.AppConfig;

/** The spot search as a user drives it from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSearchTest {
    private final StandInServer server = new StandInServer();
    /**
     * The main activity, already on Spots when each test body begins.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // Set before the launch below, so the search screen's requests reach this server.
        AppConfig.current = new AppConfig(server.baseUrl());
        activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        activity.findViewById(R.id.main_nav_spots).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        server.stop();
    }

    /**
     * Up to 400 rounds 50 ms apart (about 20 s), idling before each read so posted results are on
     * screen; on timeout the error lists the last texts seen, which the loop always fills at least
     * once.
     */
    private List<String> waitForTexts(Predicate<List<String>> done) throws InterruptedException {
        List<String> texts = null;
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
            if (done.test(texts)) {
                return texts;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("screen shows " + texts);
    }

    @Test
    public void findsSpotsByName() throws Exception {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("west");
        List<String> texts = waitForTexts(t -> t.contains("Westerland"));
        // Matches are listed under a Spots heading.
        assertTrue(texts.toString(), texts.contains("Spots"));
    }

    @Test
    public void beforeASearchTheFieldListsTheFavorites() throws Exception {
        com.galtevia.favorites.FavoritesStore favorites = ((com.galtevia.app.GalteviaApplication) RuntimeEnvironment.getApplication()).component.favoriteServiceProvider.get();
        // Added to the app's favourites store; the finally block clears it so other tests start
        // with none.
        favorites.add("4001");
        try {
            // Switching to favorites and back reopens Spots after the favourite was added.
            activity.findViewById(R.id.main_nav_favorites).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.main_nav_spots).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View field = activity.findViewById(R.id.edittext_search);
            // A raw down and up pair, as a finger tap, rather than performClick.
            long t = android.os.SystemClock.uptimeMillis();
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
            List<String> texts = waitForTexts(x -> x.contains("Westerland"));
            // The field lists the favourites under Your spots and leaves out Torbole, which was
            // never added.
            assertTrue(texts.toString(), texts.contains("Your spots") && !texts.contains("Torbole"));
        } finally {
            favorites.clear();
        }
    }

    @Test
    public void theFilterNarrowsTheResults() throws Exception {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("mal");
        waitForTexts(t -> t.contains("Malcesine"));

        // the filter control opens the filter; Malcesine is no weather station
        activity.findViewById(R.id.layout_button_search_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Ticking the weather-station box and closing the dialog applies the filter.
        filter.findViewById(R.id.checkbox_search_filter_weatherstation).performClick();
        filter.findViewById(R.id.imageview_search_filter_close).performClick();

        List<String> texts = waitForTexts(t -> t.contains("No spot matches your search with the active filters."));
        // Malcesine is gone once the filter applies.
        assertTrue(texts.toString(), !texts.contains("Malcesine") && texts.contains("1"));
    }

    @Test
    public void theLocationButtonFindsTheDevice() throws Exception {
        // Permission, location switched on, an enabled GPS provider and a simulated fix are all in
        // place before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(54.9);
        here.setLongitude(8.3);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        ImageButton button = activity.findViewById(R.id.button_search_map_location);
        // Before the tap the button's drawable is at level 2.
        assertEquals(2, button.getDrawable().getLevel());
        button.performClick();
        // Idles up to 20 times, stopping as soon as the level reaches 0.
        for (int i = 0; i < 20 && button.getDrawable().getLevel() != 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // level 0: permission, location switched on and a known location
        assertEquals(0, button.getDrawable().getLevel());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyState() throws Exception {
        ((EditText) activity.findViewById(R.id.edittext_search)).setText("xyzzy");
        // An unmatched query shows the No results heading together with the longer empty-state
        // line.
        List<String> texts = waitForTexts(t -> t.contains("No results"));
        assertTrue(texts.toString(), texts.contains("No spot or place matches your search."));
    }
}
