/*
 * Checks that web links and app-indexing links resolve through the manifest to
 * LinkDispatcherActivity, which finishes at once and starts the screen the link names. follow does
 * the resolution the tests share and returns the intent of the next started activity, which is
 * null when the dispatcher starts nothing. The tests then check that intent's class and extras.
 * One test also launches the forecast screen it gets, against a local StandInServer, and follows
 * its map and Up menu items.
 */
package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.data.Product;
import com.galtevia.data.Spot;
import com.galtevia.windalertconfig.AlertTestUsers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;

/** Links of the site and app-indexing links: the system hands them to LinkDispatcherActivity, which opens their screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkDispatcherActivityTest {

    /** Follows link as the system does: the activity the manifest gives it, and what that activity starts. */
    static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // If the manifest's intent filters stop routing this URI to the dispatcher, the test fails
        // here rather than later.
        assertEquals(LinkDispatcherActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        LinkDispatcherActivity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, view).create().get();
        // The dispatcher must have called finish during create; a dispatcher that stays open fails
        // here.
        assertTrue(dispatcher.isFinishing());
        // This is null when the dispatcher started no activity, which the unknown-product test
        // relies on.
        return shadowOf(dispatcher).getNextStartedActivity();
    }

    @After
    public void closeActivities() {
        // Closes whatever StartApp launched so that no activity carries into the next test.
        StartApp.closeLaunched();
    }

    @Test
    public void billingLinkOpensThePurchaseOfItsProduct() {
        Intent next = follow("https://www.forecast-site.example/billing/supporter");
        assertEquals(ActivityBilling.class.getName(), next.getComponent().getClassName());
        // The product travels as a serializable extra under com.galtevia.value, so the path
        // segment supporter must map to Product.SUPPORTER.
        assertEquals(Product.SUPPORTER, next.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void billingLinkOfAnUnknownProductOpensNothing() {
        // gold names no product, so follow returns null; this link has no www prefix, so both host
        // forms are exercised.
        assertNull(follow("https://forecast-site.example/billing/gold"));
    }

    @Test
    public void siteLinkOpensTheSpotOfItsKeywordOnItsPage() throws Exception {
        // The language segment de sits before the path, weatherforecast selects the SUPERFORECAST
        // display, and only the keyword Torbole identifies the spot.
        Intent next = follow("https://forecast-site.example/de/weatherforecast/Torbole");
        assertEquals(ActivityForecast.class.getName(), next.getComponent().getClassName());
        assertEquals("SUPERFORECAST", next.getStringExtra("com.galtevia.displayValue"));
        assertEquals("Torbole", ((Spot) next.getSerializableExtra("com.galtevia.value")).getKeyword());

        StandInServer server = new StandInServer();
        // Port 0 lets the server take a free port, and AppConfig.current points at it before the
        // screen is launched.
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        try {
            Activity forecast = StartApp.launch(next).get();
            ViewPager2 pages = forecast.findViewById(R.id.forecastViewpager);
            // Waits until the pager has an adapter, because it may not have one right after
            // launch.
            assertTrue(AlertTestUsers.await(() -> pages.getAdapter() != null));
            FragmentSpot screen = (FragmentSpot) ((ActivityForecast) forecast).getSupportFragmentManager().findFragmentByTag("fragment_forecast");
            // The link carried only the keyword, yet the screen's spot must have id 3001.
            assertEquals("3001", screen.getSpot().getSpotId());
            assertEquals(forecast.getString(R.string.generic_superforecast), ((SpotPagerAdapter) pages.getAdapter()).getTitle(pages.getCurrentItem()));
            // Show on map opens the main screen's map on the spot.
            shadowOf(forecast).clickMenuItem(R.id.menu_item_spotmap);
            // The map item starts another activity, and launching that intent lets the test read
            // its navigation state.
            Activity main = StartApp.launch(shadowOf(forecast).getNextStartedActivity()).get();
            androidx.navigation.NavBackStackEntry map = androidx.navigation.Navigation.findNavController(main, R.id.main_nav_host_fragment).getCurrentBackStackEntry();
            assertEquals(R.id.main_nav_maps, map.getDestination().getId());
            assertEquals("3001", ((com.galtevia.forecast.map.MapSelection) map.getArguments().getSerializable("mapSelection")).getSpot().getSpotId());
            // Up from a linked spot goes to the app's main screen.
            shadowOf(forecast).clickMenuItem(android.R.id.home);
            assertEquals("com.galtevia.main.ActivityMain", shadowOf(forecast).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StartApp.closeLaunched();
            // Stopped in finally so that a failed assertion does not leave the server running.
            server.stop();
        }
    }

    @Test
    public void appIndexingLinkOpensTheSpotOfItsId() {
        // The app-indexing form puts scheme and host into the path, as package/https/host/path;
        // report selects the REPORT display, and 3001 is read as a spot id, not a keyword.
        Intent next = follow("android-app://com.galtevia/https/galtevia.com/report/3001");
        assertEquals(ActivityForecast.class.getName(), next.getComponent().getClassName());
        assertEquals("REPORT", next.getStringExtra("com.galtevia.displayValue"));
        assertEquals("3001", ((Spot) next.getSerializableExtra("com.galtevia.value")).getSpotId());
    }
}
