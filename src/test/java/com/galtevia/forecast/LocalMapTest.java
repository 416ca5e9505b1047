/*
 * Exercises a spot's local map: with remote config SFM_ENABLE on, a toggle turns the forecast's
 * ViewPager2 from the list page (item 0) to the map page (item 1) and back. Each test starts a
 * StandInServer, points AppConfig at it and opens Torbole by web link through FragmentSpotTest;
 * openLocalMap bundles those steps for the last two tests. The tests then read the
 * LocalMapFragment's view model, picker controller and fragment host directly. tearDown closes
 * launched activities, restores the remote-config defaults and stops the server, so neither the
 * override nor the server reaches another test.
 */
package com.galtevia.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.service.RemoteConfigService;
import com.galtevia.windalertconfig.AlertTestUsers;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.rxjava3.subjects.Subject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;
import unnamed.AppConfig;
import unnamed.ForecastSelection;
import unnamed.ForecastSpotFragment;
import unnamed.LoadState;
import unnamed.LocalMapFragment;
import unnamed.MapOverlayViewModel;

/** The spot's local map: the forecast list's list/map toggle (remote config SFM_ENABLE) turns its page to the map and back. */
@RunWith(RobolectricTestRunner.class)
public class LocalMapTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server; each test starts
     * it, and tearDown stops it.
     */
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        // Restores the stock defaults, which undoes the SFM_ENABLE override each test sets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigService.Companion.getDEFAULTS());
        server.stop();
    }

    @Test
    public void theTogglesMapSideShowsTheSpotOnItsLocalMapAndTheListSideTheListAgain() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        ((GalteviaApplication) app).component.remoteConfigServiceProvider.get();
        // Copies the defaults so that SFM_ENABLE is the only value that differs.
        Map<String, Object> config = new HashMap<>(RemoteConfigService.Companion.getDEFAULTS());
        config.put("SFM_ENABLE", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        Activity activity = FragmentSpotTest.openLink("forecast", "Torbole");
        RecyclerView list = FragmentSpotTest.shownList(activity);
        View page = list;
        // Walks up from the list to the ViewPager2 whose page holds it.
        while (page.getId() != R.id.forecast_map_view_pager) {
            page = (View) page.getParent();
        }
        ViewPager2 pager = (ViewPager2) page;
        View toggle = ((View) list.getParent()).findViewById(R.id.forecast_sfm_toggle);
        assertTrue(toggle.isShown());
        toggle.performClick();
        // Idling the main looper runs the page change before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // the map page shows the spot's marker on its map
        GoogleMap[] map = new GoogleMap[1];
        assertTrue(AlertTestUsers.await(() -> {
            View mapView = pager.findViewById(R.id.fragment_map);
            // getMapAsync is requested only while the map view is shown and no map has arrived;
            // later polls only look for markers.
            if (mapView != null && mapView.isShown() && map[0] == null) {
                ((MapView) ((android.view.ViewGroup) mapView).getChildAt(0)).getMapAsync(m -> map[0] = m);
            }
            return map[0] != null && !map[0].getMarkers().isEmpty();
        }));
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Torbole", marker.getTitle());
        // The list page is hidden while the map page shows.
        assertTrue(!list.isShown());
        // the time step buttons read the forecast model's step (gfs: 3 hours)
        assertTrue(AlertTestUsers.await(() -> "+3h".equals(((Button) pager.findViewById(R.id.forward_button)).getText().toString())));
        assertEquals("-3h", ((Button) pager.findViewById(R.id.backward_button)).getText().toString());

        // the map's time stepped forward and back again reaches the forecast page both times
        LocalMapFragment local = (LocalMapFragment) FragmentManager.findFragment(pager.findViewById(R.id.fragment_map));
        MapOverlayViewModel mapState = local.viewModel.mapState;
        // Steps from the current time to the data source's next horizon and then back, so a
        // selection timestamp equal to the start time shows that the later update reached the
        // parent fragment's view model.
        long time = (Long) mapState.forecastTime.value;
        mapState.updateForecastTime(((NorteVioModelData) mapState.dataSource.value).getNextHorizon(time));
        mapState.updateForecastTime(time);
        assertEquals(time, ((ForecastSelection) ((ForecastSpotFragment) local.getParentFragment()).viewModel.selection.value).timestamp);

        // the switch's list side turns the page back to the list
        pager.findViewById(R.id.button_switch_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is awaited because it becomes shown only after the page has turned back.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(AlertTestUsers.await(list::isShown));
    }

    @Test
    public void closingTheScreenEndsThePickerPanelsWatchOfTheFavorites() throws Exception {
        server.start(0);
        LocalMapFragment local = openLocalMap();
        // Waits until the picker controller is initialized before looking at the favorites.
        assertTrue(AlertTestUsers.await(() -> local.pickerController.initialized));
        // The favorites are cast to an RxJava Subject so that hasObservers can tell whether
        // anything still listens.
        Subject favorites = (Subject) local.getFragmentHost().observeFavorites();
        assertTrue(favorites.hasObservers());
        // Closing the screen must dispose the subscription, or the Subject keeps an observer and
        // the next assertion fails.
        StartApp.closeLaunched();
        assertFalse(favorites.hasObservers());
    }

    @Test
    public void aFailedParticleMetadataRequestEndsTheLoadWithTheFailure() throws Exception {
        server.start(0);
        // Makes the next request to the particle metadata path fail with 500, so the load must end
        // on the failure path.
        server.failNext("v2/maps/particles/meta", 500, null, 0);
        MapOverlayViewModel mapState = openLocalMap().viewModel.mapState;
        // Waits for loading to become false, then requires the result to carry an exception.
        assertTrue(AlertTestUsers.await(() -> !((LoadState) mapState.particleMeta.value).loading));
        assertTrue(((LoadState) mapState.particleMeta.value).result.getException() != null);
    }

    /** Opens Torbole's forecast with the list/map toggle on and turns its page to the local map (the stand-in server started). */
    private LocalMapFragment openLocalMap() throws Exception {
        // Same setup as the first test: the server's address, the remote config service, and then
        // SFM_ENABLE switched on.
        AppConfig.current = new AppConfig(server.baseUrl());
        ((GalteviaApplication) app).component.remoteConfigServiceProvider.get();
        Map<String, Object> config = new HashMap<>(RemoteConfigService.Companion.getDEFAULTS());
        config.put("SFM_ENABLE", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        RecyclerView list = FragmentSpotTest.shownList(FragmentSpotTest.openLink("forecast", "Torbole"));
        View pager = list;
        while (pager.getId() != R.id.forecast_map_view_pager) {
            pager = (View) pager.getParent();
        }
        ((View) list.getParent()).findViewById(R.id.forecast_sfm_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Copied into a local that is never reassigned, because pager changes in the loop and the
        // lambda needs an effectively final value.
        View page = pager;
        // The map fragment's view must exist and be shown, because the page may still be attaching
        // after the click.
        assertTrue(AlertTestUsers.await(() -> page.findViewById(R.id.fragment_map) != null && page.findViewById(R.id.fragment_map).isShown()));
        return (LocalMapFragment) FragmentManager.findFragment(page.findViewById(R.id.fragment_map));
    }
}
