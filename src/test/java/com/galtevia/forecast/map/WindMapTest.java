/*
 * Drives the map screen of the main activity end to end under Robolectric, against the server
 * started in setUp. Each test launches the activity, either from the launcher followed by the maps
 * tab of the bottom bar or from a view intent carrying a map link, then takes the GoogleMap out of
 * the MapView inside R.id.map. Assertions read the map's markers, its tile overlay and that
 * overlay provider's LayerRequest, along with the views of the map screen. Work posted to the main
 * looper only runs when a test idles it, so nearly every step idles or polls through waitFor.
 */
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

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.map.controller.ForecastTileProvider;
import app.map.controller.LayerRequest;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;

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
    /**
     * One server per test instance. It has to be started before AppConfig.current is built from
     * its base URL.
     */
    private final StandInServer server = new StandInServer();
    private Activity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // Set before any activity is launched, so the app launched later takes this server's base
        // URL from AppConfig.current.
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        // The launched activities are closed first, while the server is still running.
        StartApp.closeLaunched();
        server.stop();
    }

    /**
     * Polls at most 400 times with a 50 ms sleep each, about 20 seconds in all, idling the main
     * looper after every sleep. On timeout it returns without failing, which is why callers assert
     * the same condition again afterwards.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The sleep gives background work time to finish. Idling then runs whatever that work
            // posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Only openMapFromBottomBar sets this. A test that drives the activity lifecycle must
     * therefore open the map that way.
     */
    private org.robolectric.android.controller.ActivityController<?> controller;

    private void openMapFromBottomBar() throws Exception {
        controller = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication()));
        activity = controller.get();
        // Switching to the maps tab is queued, so the idle must run before takeMap looks for the
        // map view.
        activity.findViewById(R.id.main_nav_maps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        takeMap();
    }

    /** The map of the shown map screen (the stand-in map view hands it over). */
    private void takeMap() {
        // The MapView is the first child of the R.id.map container. The callback stores the map in
        // the field, and the idle that follows lets a posted callback run before map is read.
        MapView view = (MapView) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
        view.getMapAsync(m -> map = m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openMapLink(String url) throws Exception {
        // Targets ActivityMain by class name with ACTION_VIEW and the URL, the way a link opened
        // from outside arrives. The controller field stays untouched on this path.
        activity = StartApp.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClassName(RuntimeEnvironment.getApplication(), "com.galtevia.main.ActivityMain")).get();
        takeMap();
    }

    /**
     * Titles come in the order of map.getMarkers(). An index into this list therefore selects the
     * same marker there, which tapMarker and several assertions rely on.
     */
    private List<String> markerTitles() {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMarkers()) names.add(marker.getTitle());
        return names;
    }

    @Test
    public void theBottomBarOpensTheMapWithTheSpotsOfTheBoxAndTheWindLayer() throws Exception {
        openMapFromBottomBar();
        // Centres on Malcesine's area at zoom 11, where its spot marker is expected.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 11));
        waitFor(() -> markerTitles().contains("Malcesine") && !map.getTileOverlays().isEmpty());
        assertTrue(markerTitles().toString(), markerTitles().contains("Malcesine"));
        // Exactly one tile overlay, so layer() reading the first overlay sees the only forecast
        // layer.
        assertEquals(1, map.getTileOverlays().size());
        assertTrue(activity.findViewById(R.id.map_parameter_wind).isSelected());

        // back on the map after another section: where the user left it
        activity.findViewById(R.id.main_nav_favorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.main_nav_maps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched again so that map belongs to the map view shown after the round trip. The camera
        // assertions then check latitude within 1e-4 and the zoom exactly.
        takeMap();
        assertEquals(45.76, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(11f, map.getCameraPosition().zoom, 0f);
    }

    private FragmentNorteVio mapScreen() {
        // The nav host's primary navigation fragment is whatever screen is current. The cast holds
        // only while the map screen is shown.
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return (FragmentNorteVio) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private LayerRequest layer() {
        List<TileOverlay> overlays = map.getTileOverlays();
        // Null while the map has no tile overlay, which makes layer() != null usable as a waitFor
        // condition. Otherwise the first overlay's provider is cast to ForecastTileProvider to
        // reach its request.
        return overlays.isEmpty() ? null : ((ForecastTileProvider) overlays.get(0).getTileProvider()).getRequest();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map menu's row with this label. */
    private View menuRow(String label) {
        // The menu dialog is looked up by tag in the map screen's child fragments, so it must
        // already be open (button_map_menu). found.get(0) throws when no row carries the label.
        DialogFragment menu = (DialogFragment) mapScreen().getChildFragmentManager().findFragmentByTag("MapMenuDialogFragment");
        List<View> found = new ArrayList<>();
        collect(menu.getDialog().getWindow().getDecorView(), label, found);
        return found.get(0);
    }

    /**
     * Walks the view tree depth first. When a TextView's text equals the label exactly, it climbs
     * the parents up to the enclosing MapMenuSettingsButton, so the clickable row is collected
     * rather than its caption.
     */
    private static void collect(View view, String label, List<View> found) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row instanceof com.galtevia.map.menu.MapMenuSettingsButton)) row = (View) row.getParent();
            found.add(row);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), label, found);
        }
    }

    @Test
    public void theForecastLayerDrawsTilesFromTheServersDataTiles() throws Exception {
        openMapFromBottomBar();
        waitFor(() -> layer() != null);
        // Tile x 134, y 91 at zoom 8, fetched through the overlay the map actually shows.
        Tile tile = map.getTileOverlays().get(0).getTile(134, 91, 8);
        assertTrue(tile != null && tile.width == 256 && tile.data.length > 0);
    }

    @Test
    public void aTileBelowTheModelsDataZoomsDrawsItsOwnPlace() throws Exception {
        openMapFromBottomBar();
        waitFor(() -> layer() != null);
        LayerRequest r = layer();
        com.galtevia.data.NorteVioModelData m = r.getModel();
        // Copies every field of the shown layer's model except the two arguments before
        // getUpdatedAt, which are both set to 8 here.
        com.galtevia.data.NorteVioModelData deep = new com.galtevia.data.NorteVioModelData(m.getApiTimeData(), m.getForecastModel(),
            m.getParameters(), m.getBoundingBoxes(), m.getStartHorizonOffset(), m.getEndHorizonOffset(), m.getInterval(),
            m.getTimeBaseUTC(), m.getUrlTemplate(), m.getDomainMaskURLTemplate(), 8, 8, m.getUpdatedAt(), m.getValidUntil());
        // Same parameter and horizon as the shown layer, and the app's own API client, so only the
        // model copy differs.
        ForecastTileProvider provider = new ForecastTileProvider(new LayerRequest(deep, r.getParameter(), r.getHorizon()),
            com.galtevia.app.GalteviaApplication.appComponent(activity).apiClient.get());
        // pixel (128, 192) of tile (33, 22) at zoom 6 is the first pixel of tile (134, 91) at zoom 8
        Tile low = provider.getTile(33, 22, 6), high = provider.getTile(134, 91, 8);
        // At zoom 6 each tile spans 4 by 4 tiles of zoom 8, each 64 pixels wide inside it. Tile 33
        // covers x 132 to 135, so x 134 starts at pixel 2 * 64 = 128. Tile 22 covers y 88 to 91,
        // so y 91 starts at pixel 3 * 64 = 192.
        int pixel = android.graphics.BitmapFactory.decodeByteArray(high.data, 0, high.data.length).getPixel(0, 0);
        // A non-zero pixel keeps the comparison below from passing on two blank bitmaps.
        assertTrue(pixel != 0);
        assertEquals(pixel, android.graphics.BitmapFactory.decodeByteArray(low.data, 0, low.data.length).getPixel(128, 192));
    }

    @Test
    public void theMapMenuSwitchesTheOverlayAndTheMarkerLayer() throws Exception {
        openMapFromBottomBar();
        // Zoom 10 over the lake's north end, where the webcam and report markers used below are
        // expected.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.85, 10.85), 10));
        waitFor(() -> layer() != null);
        // the user leaves the app and comes back: the map still follows its menu
        controller.pause().stop().restart().start().resume();
        // After the lifecycle round trip, idle runs the restarted screen's queued work before the
        // menu button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.findViewById(R.id.button_map_menu));
        tap(menuRow("Rain"));
        // Waits until the overlay's provider carries the rain parameter, that is, until the map
        // has rebuilt its tile overlay.
        waitFor(() -> layer().getParameter() == OverlayParameterType.RAIN);
        assertEquals(OverlayParameterType.RAIN, layer().getParameter());
        assertTrue(activity.findViewById(R.id.map_parameter_rain).isSelected());
        // the legend's caption: rain over the model's 3 hours
        List<String> legend = StartApp.visibleTexts(activity.findViewById(R.id.maplegendview));
        assertTrue(legend.toString(), legend.get(0).endsWith("/3h"));

        tap(menuRow("Webcams"));
        waitFor(() -> markerTitles().contains("Torbole harbour"));
        assertTrue(markerTitles().toString(), markerTitles().contains("Torbole harbour"));
        // a webcam marker shows the webcam's sheet (its pictures come through Picasso's provider, as Android starts it)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        tapMarker("Torbole harbour");
        // The webcam sheet is added to the activity's fragment manager under the tag WEBCAMTAG,
        // not to the map screen's child fragments.
        androidx.fragment.app.Fragment sheet = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("WEBCAMTAG");
        // The Picasso provider must be set up before tapping, because the sheet loads its pictures
        // through it.
        assertTrue(StartApp.visibleTexts(sheet.requireView()).contains("Torbole harbour"));
        ((unnamed.WebcamDetailFragment) sheet).dismissNow();

        // reports: below zoom 8 the server clusters them by region
        tap(menuRow("Reports"));
        // Zoom 7 is below 8, so the server should answer with clusters by region rather than
        // single reports.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.85, 10.85), 7));
        waitFor(() -> markerTitles().stream().anyMatch(t -> t.endsWith("(1)")));
        assertTrue(markerTitles().toString(), markerTitles().stream().anyMatch(t -> t.endsWith("(1)")));
        // The webcam marker is gone, so switching to reports replaced the previous layer's markers
        // instead of adding to them.
        assertTrue(!markerTitles().contains("Torbole harbour"));
    }

    @Test
    public void theTimeSliderMovesTheForecastTime() throws Exception {
        openMapFromBottomBar();
        waitFor(() -> layer() != null);
        // Horizon of the layer before the drag. The test only requires a later one afterwards, not
        // a particular step.
        long before = layer().getHorizon();
        com.galtevia.map.horizoncontrol.HorizonControl control = activity.findViewById(R.id.map_horizon_control);
        View slider = control.getSlider();
        long t = SystemClock.uptimeMillis();
        // Touch events go straight to the control's onTouch, with the slider as the touched view.
        // The finger goes down at x = 100 and ends at x = -300, a drag of 400 pixels to the left.
        control.onTouch(slider, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        control.onTouch(slider, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, -300, 10, 0));
        control.onTouch(slider, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, -300, 10, 0));
        waitFor(() -> layer().getHorizon() > before);
        assertTrue(layer().getHorizon() > before);
        // The layer's horizon must match the selected horizon in the map screen's store, so the
        // slider goes through the store and not straight to the overlay.
        assertEquals(layer().getHorizon(), (long) mapScreen().store.getMapState().getSelectedHorizon().getValue());
    }

    /** The user taps the marker with this title. */
    private Marker tapMarker(String title) {
        // indexOf returns -1 for a missing title, and get(-1) then throws. The title must already
        // be on the map.
        Marker marker = map.getMarkers().get(markerTitles().indexOf(title));
        // The marker's geographic position is turned into a screen point by the map's projection,
        // so the tap lands where the marker is drawn.
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        MapView mapView = (MapView) ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap with no movement, sent through the
        // MapView's normal touch dispatch.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return marker;
    }

    @Test
    public void aReportMarkerOfAMapLinkShowsItsLatestWind() throws Exception {
        // The link's fragment holds zoom 12, latitude 45.8703, longitude 10.876 and the report
        // overlay.
        openMapLink("https://forecast.example/maps/#12/45.8703/10.876/report");
        // Waiting for the marker's MapMarker tag to carry weather data ensures the picker has a
        // wind value to show when tapped.
        waitFor(() -> markerTitles().contains("Torbole") && ((com.galtevia.data.MapMarker) map.getMarkers()
                .get(markerTitles().indexOf("Torbole")).getTag()).getWeatherData() != null);
        tapMarker("Torbole");
        TextView wind = activity.findViewById(R.id.textview_picker_wind_speed);
        // Matches digits, then any non-word characters such as a space, then knots, for example
        // "12 knots".
        assertTrue(wind.getText().toString(), wind.isShown() && wind.getText().toString().matches("\\d+\\W*knots"));
    }

    @Test
    public void aTappedSpotMarkerOpensTheSpotScreen() throws Exception {
        openMapFromBottomBar();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 11));
        waitFor(() -> markerTitles().contains("Malcesine"));
        Marker malcesine = tapMarker("Malcesine");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_picker_content).getVisibility());
        assertEquals("Malcesine", ((TextView) activity.findViewById(R.id.map_picker_spot_name)).getText().toString());

        tap(activity.findViewById(R.id.button_map_picker_forecast));
        NavController nav = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        assertEquals(R.id.fragmentSpot, nav.getCurrentDestination().getId());
        // The spot screen receives the tapped marker's id as its spotId argument.
        assertEquals(((com.galtevia.data.MapMarker) malcesine.getTag()).getId(), nav.getCurrentBackStackEntry().getArguments().getString("spotId"));
    }

    @Test
    public void aMapLinkOpensTheMapAtItsPlaceWithItsOverlay() throws Exception {
        // Fragment parts in order: zoom 9, latitude 45.70, longitude 10.80, overlay temp.
        openMapLink("https://www.forecast.example/maps/#9/45.70/10.80/temp");
        waitFor(() -> layer() != null);
        assertEquals(9f, map.getCameraPosition().zoom, 0f);
        assertEquals(45.70, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(OverlayParameterType.TEMPERATURE, layer().getParameter());
        assertEquals("Maps", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.galtevia_toolbar)).getTitle().toString());
    }

    @Test
    public void aSpotShownOnTheMapIsPickedThere() throws Exception {
        // Launched without the maps tab, so the map screen is first reached through the navigation
        // below.
        activity = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        com.galtevia.data.Spot spot = new com.galtevia.data.Spot("s1", "Somewhere", new com.galtevia.data.ApiTimeData());
        spot.setPosition(new com.galtevia.data.Position(54.9, 8.3));
        android.os.Bundle args = new android.os.Bundle();
        // Only the spot and the zoom 12 are set. The assertions check that the camera and the
        // picker follow them.
        args.putSerializable("mapSelection", new MapSelection(spot, null, null, null, null, null, null, 12, false));
        // what the spot screen's "show on map" asks: the map tab with the spot
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.action_global_menuitem_map, args);
        shadowOf(Looper.getMainLooper()).idle();
        takeMap();
        assertEquals(54.9, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        assertEquals("Somewhere", ((TextView) activity.findViewById(R.id.map_picker_spot_name)).getText().toString());
    }

    @Test
    public void backLeavesFullScreenBeforeLeavingTheMap() throws Exception {
        openMapFromBottomBar();
        View bar = activity.findViewById(R.id.main_navigation_bar);
        tap(activity.findViewById(R.id.button_map_fullscreen));
        waitFor(() -> !bar.isShown());
        // Full screen hides both the bottom bar and the shortcut buttons of the map menu.
        assertTrue(!bar.isShown() && !activity.findViewById(R.id.map_menu_shortcut_buttons_layout).isShown());
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        waitFor(bar::isShown);
        NavController nav = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        assertTrue(bar.isShown() && activity.findViewById(R.id.map_menu_shortcut_buttons_layout).isShown());
        // The first back only leaves full screen: the bar returns and the destination is still the
        // map.
        assertEquals(R.id.main_nav_maps, nav.getCurrentDestination().getId());

        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back leaves the map for main_nav_favorites.
        assertEquals(R.id.main_nav_favorites, nav.getCurrentDestination().getId());
    }

    @Test
    public void aMapLinkWithoutAWholeZoomIsIgnored() throws Exception {
        // Only the zoom 10.5 is not whole. Since the rain overlay is dropped too, the whole link
        // is ignored, not just its zoom.
        openMapLink("https://www.forecast.example/maps/#10.5/45.70/10.80/rain");
        waitFor(() -> layer() != null);
        // no saved place: the country of the locale (US), the saved zoom's default, the default overlay
        assertEquals(3f, map.getCameraPosition().zoom, 0f);
        assertEquals(37.09, map.getCameraPosition().target.latitude, 0.01);
        assertEquals(OverlayParameterType.WIND, layer().getParameter());
    }

    @Test
    public void theIsobarsWithoutPlusOfferThePurchaseOfPlus() throws Exception {
        openMapFromBottomBar();
        View upsell = activity.findViewById(R.id.button_forecast_map_upsell);
        // Pressure is the isobar layer. Without Plus, selecting it shows the upsell button.
        tap(activity.findViewById(R.id.map_parameter_pressure));
        waitFor(upsell::isShown);
        tap(upsell);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The billing screen is checked by class name as a string.
        assertEquals("com.galtevia.billing.ActivityBilling", started.getComponent().getClassName());
    }

    @Test
    public void theMapSearchShowsAFoundSpotOnTheMap() throws Exception {
        openMapFromBottomBar();
        TextView field = activity.findViewById(R.id.edittext_map_search);
        assertTrue(field.isShown());
        field.requestFocus();
        // Setting text on the focused field is enough to start the search; no key events are sent.
        field.setText("Malces");
        ViewGroup results = activity.findViewById(R.id.search_bottom_sheet_container);
        waitFor(() -> StartApp.visibleTexts(results).contains("Malcesine"));
        tap(findText(results, "Malcesine"));
        assertEquals("Malcesine", ((TextView) activity.findViewById(R.id.map_picker_spot_name)).getText().toString());
        assertEquals(11f, map.getCameraPosition().zoom, 0f);
        // Picking a result clears the result list, and the camera lands at zoom 11 on the spot.
        assertTrue(StartApp.visibleTexts(results).isEmpty());

        // the search bar belongs to the map screens
        tap(activity.findViewById(R.id.main_nav_favorites));
        // After switching to favorites the search field is no longer shown.
        assertTrue(!activity.findViewById(R.id.edittext_map_search).isShown());
    }

    @Test
    public void theSearchFiltersMarkTheSpotsTheyLeaveOut() throws Exception {
        openMapFromBottomBar();
        // Zoom 10 with both Malcesine and Torbole in view, so one marker can be compared against
        // the other.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.82, 10.84), 10));
        waitFor(() -> markerTitles().contains("Malcesine") && markerTitles().contains("Torbole"));
        tap(activity.findViewById(R.id.button_map_search_filter));
        View weatherStations = activity.findViewById(R.id.checkbox_search_filter_weatherstation);
        waitFor(weatherStations::isShown);
        tap(weatherStations);
        waitFor(() -> map.getMarkers().get(markerTitles().indexOf("Malcesine")).getAlpha() < 1f);
        // The spot left out by the weather-station filter stays on the map, dimmed to alpha 0.4,
        // while the one kept stays at 1.
        assertEquals(0.4f, map.getMarkers().get(markerTitles().indexOf("Malcesine")).getAlpha(), 0f);
        assertEquals(1f, map.getMarkers().get(markerTitles().indexOf("Torbole")).getAlpha(), 0f);
    }

    @Test
    public void thePickerShowsTheLayersWindAtThePlace() throws Exception {
        openMapFromBottomBar();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(54.5, 6.0), 8));
        waitFor(() -> layer() != null);
        tap(activity.findViewById(R.id.button_map_picker));
        // With no spot under it, the picker is titled by the camera target with three decimals:
        // 54.5, 6.0 gives "54.500, 6.000".
        assertEquals("54.500, 6.000", ((TextView) activity.findViewById(R.id.map_picker_spot_name)).getText().toString());
        TextView value = activity.findViewById(R.id.textview_picker_wind_speed);
        // The wind value is read from the forecast layer and arrives asynchronously, so the test
        // polls for the unit.
        waitFor(() -> value.getText().toString().endsWith("knots"));
        assertTrue(value.getText().toString(), value.isShown() && value.getText().toString().matches("\\d+\\W*knots"));

        // a second tap puts the picker away
        tap(activity.findViewById(R.id.button_map_picker));
        assertTrue(!activity.findViewById(R.id.map_picker_content).isShown());
    }

    @Test
    public void theShareButtonSharesTheLinkOfThePlaceInView() throws Exception {
        openMapFromBottomBar();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 11));
        tap(activity.findViewById(R.id.button_map_share));
        // The started activity wraps the shared intent in EXTRA_INTENT, the way a chooser does, so
        // the text is read from the inner intent.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Zoom 11 as a whole number, latitude and longitude with four decimals, and the overlay
        // shown, here the default wind.
        assertEquals("https://www.forecast.example/maps/#11/45.7600/10.7900/wind", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void myLocationMovesTheMapToTheDevicesPlace() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and a GPS fix is simulated before the map opens,
        // so the location button has a place to go to.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(54.32);
        here.setLongitude(10.14);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        openMapFromBottomBar();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.76, 10.79), 6));
        tap(activity.findViewById(R.id.button_map_location));
        // Zoom 6 before the tap and exactly 10 after, so reaching zoom 10 shows the camera move
        // happened.
        waitFor(() -> map.getCameraPosition().zoom == 10f);
        assertEquals(54.32, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void theInfoButtonTellsTheModelRunOfTheLayer() throws Exception {
        openMapFromBottomBar();
        waitFor(() -> layer() != null);
        tap(activity.findViewById(R.id.button_map_info));
        // The info dialog is the latest dialog shown, and its texts are read from its window's
        // decor view.
        List<String> texts = StartApp.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The model name must match the one the map screen's store selected, not a fixed string.
        assertTrue(texts.toString(), texts.contains(mapScreen().store.getMapState().selectedModelData().getForecastModel().name()));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Run of .+, hours \\d+ to \\d+ every \\d+ h")));
    }

    @Test
    public void theLegendFollowsTheSpeedUnitChosenInTheSettings() throws Exception {
        openMapFromBottomBar();
        waitFor(() -> layer() != null);
        View legend = activity.findViewById(R.id.maplegendview);
        assertEquals("knots", StartApp.visibleTexts(legend).get(0));
        // the settings screen's choice (or a settings sync) while the map is open
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("preference_key_wind_speed_unit_new", "3").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("km/h", StartApp.visibleTexts(legend).get(0));
    }

    private static View findText(View view, String text) {
        // Depth first. Returns the first TextView whose text equals the given text exactly, or
        // null when none does, and tap(null) would then throw.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
