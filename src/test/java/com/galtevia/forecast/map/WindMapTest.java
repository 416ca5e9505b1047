package com.galtevia.forecast.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;

/** The wind map against the stand-in server, on the stand-in map. */
@RunWith(RobolectricTestRunner.class)
public class WindMapTest {
    private final StandInServer server = new StandInServer();
    private Activity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void openMapFromBottomBar() throws Exception {
        activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        activity.findViewById(R.id.main_nav_maps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView view = (MapView) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
        view.getMapAsync(m -> map = m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> markerTitles() {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMarkers()) names.add(marker.getTitle());
        return names;
    }

    @Test
    public void theBottomBarOpensTheMapWithTheSpotsOfTheBoxAndTheWindLayer() throws Exception {
        openMapFromBottomBar();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 11));
        waitFor(() -> markerTitles().contains("Malcesine") && !map.getTileOverlays().isEmpty());
        assertTrue(markerTitles().toString(), markerTitles().contains("Malcesine"));
        assertEquals(1, map.getTileOverlays().size());
        assertTrue(activity.findViewById(R.id.map_parameter_wind).isSelected());
    }
}
