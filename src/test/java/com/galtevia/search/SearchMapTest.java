/*
 * Drives the spots tab of the launched app against a StandInServer. The test moves the Google Map
 * camera over an area, waits for the markers of the visible box, taps one marker with real touch
 * events and expects the callout carousel to show that spot. Starting the server, setting the base
 * URL and launching must run in that order so the app's requests reach this server. tearDown
 * closes the activity before it stops the server.
 */
package com.galtevia.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;

/** The search map (on the stand-in map): spot markers for the box in view, a marker tapped. */
@RunWith(RobolectricTestRunner.class)
public class SearchMapTest {
    private final StandInServer server = new StandInServer();

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        server.stop();
    }

    @Test
    public void placesTheSpotsOfTheBoxAndATappedMarkerShowsItsSpot() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl then reports.
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        Activity activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        activity.findViewById(R.id.main_nav_spots).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapView view = (MapView) ((ViewGroup) activity.findViewById(R.id.fragment_search_map)).getChildAt(0);
        // The map arrives through a callback, so a one-element array carries it out of the lambda.
        // Idling the main looper lets that callback run before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();

        // the user pans to Lake Garda
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 11));
        List<String> names = new ArrayList<>();
        // Markers load asynchronously. The loop polls up to 400 times with 50 ms sleeps (about 20
        // s), rebuilds the title list on each round and stops once Malcesine appears.
        for (int i = 0; i < 400 && !names.contains("Malcesine"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            for (Marker marker : map[0].getMarkers()) names.add(marker.getTitle());
        }
        // The title list is the failure message, so a miss shows which titles were placed.
        assertTrue(names.toString(), names.contains("Campione del Garda") && names.contains("Malcesine"));

        // names was filled from getMarkers in order, so the same index selects the Malcesine
        // marker.
        Marker malcesine = map[0].getMarkers().get(names.indexOf("Malcesine"));
        // Converts the marker's map position to view pixels so the touch lands on it. A down and
        // an up at the same point and time form a tap, not a drag.
        Point at = map[0].getProjection().toScreenLocation(malcesine.getPosition());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View callout = activity.findViewById(R.id.layout_search_callout_carousel);
        List<String> texts = StartApp.visibleTexts(callout);
        // texts.get(0) is the first visible text in the carousel, which must be the tapped spot's
        // name.
        assertTrue(texts.toString(), callout.getVisibility() == View.VISIBLE && texts.get(0).startsWith("Malcesine"));
    }
}
