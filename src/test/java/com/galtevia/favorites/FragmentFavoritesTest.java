/*
 * Robolectric tests that start the app from its launcher intent and exercise the favorites tab
 * against a StandInServer. setUp starts the server and points AppConfig at it before any screen
 * loads. Each test seeds favorites, users, alert configs or remote config defaults through the
 * AppComponent's providers before launching. Because loading happens asynchronously, each test
 * polls with AlertTestUsers.await. tearDown restores the remote config defaults, signs out and
 * resets the user state. It also clears the favorites and stops the server, so no test sees
 * another test's data.
 */
package com.galtevia.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.HomeSpot;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.service.RemoteConfigService;
import com.galtevia.service.UserService;
import com.galtevia.windalertconfig.AlertTestUsers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The favorites tab from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
// the rows (name over conditions) measured with the text's real sizes: by the legacy ones two fill the list
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FragmentFavoritesTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a new server.
     */
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl reports the one it got, and
        // AppConfig.current has to be set before the app makes its first request.
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        StartApp.closeLaunched();
        // Some tests replace the remote config defaults, for example SHOW_HOME_SPOT or
        // MICRO_ANNOUNCEMENTS, so the standard ones are put back here.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigService.Companion.getDEFAULTS());
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        component.userStateServiceProvider.get().reset();
        component.favoriteServiceProvider.get().clear();
        server.stop();
    }

    @Test
    public void favoritesShowConditionsAndAlertsAndAreDeletedInEditMode() throws Exception {
        UserService users = AlertTestUsers.signUp(app, component, "fav@example.com");
        // The wind alert has windspeedFrom 0 and every intercardinal direction, so any forecast
        // wind for spot 3001 qualifies. That gives Torbole an alert marker today.
        AlertConfig config = new AlertConfig(-1, "3001", 2, true, 0, ForecastModel.GFS);
        WindFCAlertConfigContent wind = new WindFCAlertConfigContent();
        wind.setWindspeedFrom(0);
        wind.getDirections().addAll(Arrays.asList(IntercardinalDirection.values()));
        config.setAlertConfigContent(wind);
        // blockingGet waits until the server has stored the alert, so it exists before the list
        // loads.
        component.alertConfigServiceProvider.get().create(config).blockingGet();
        FavoritesStore favorites = component.favoriteServiceProvider.get();
        // Spot 3001 shows as Torbole and 4001 as Westerland, and they are listed in the order they
        // were added.
        favorites.add("3001");
        favorites.add("4001");

        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        // The list counts as loaded only when it is shown, has both rows and has filled the first
        // row's wind speed. Loading the names alone is not enough.
        java.util.function.BooleanSupplier loaded = () -> list.isShown() && list.getChildCount() == 2
                && ((TextView) list.getChildAt(0).findViewById(R.id.textview_favorite_windspeed)).length() > 0;
        // On failure the message lists the visible texts and the requests the server received, to
        // show where loading stopped.
        assertTrue(StartApp.visibleTexts(activity.getWindow().getDecorView()) + " " + server.received(), AlertTestUsers.await(loaded));
        List<String> texts = StartApp.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Torbole", "Westerland")));
        // Torbole has an alert today, Westerland none
        assertTrue(AlertTestUsers.await(() -> list.getChildAt(0).findViewById(R.id.imageview_favorite_alert).isShown()));
        assertFalse(list.getChildAt(1).findViewById(R.id.imageview_favorite_alert).isShown());
        // the list starts the favorites sync for the signed-in user
        String userId = users.getUserId().getId();
        // The sync request is recognised by the signed-in user's id in its favorites path.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.contains("v2/users/" + userId + "/favorites/"))));

        shadowOf(activity).clickMenuItem(R.id.action_running_conditions);
        shadowOf(Looper.getMainLooper()).idle();
        // laidOutRow returns row 1, Westerland, with its views laid out, so the delete button can
        // be found and clicked.
        View delete = StartApp.laidOutRow(list, 1).findViewById(R.id.button_favorite_delete);
        assertTrue(delete.isShown());
        // in edit mode the rows still name their spots
        assertTrue(StartApp.visibleTexts(list).containsAll(Arrays.asList("Torbole", "Westerland")));
        delete.performClick();
        // The store loses the favorite as soon as delete is clicked; the list catches up later,
        // which is why the row count is awaited.
        assertEquals(Arrays.asList("3001"), favorites.getAll());
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1));
        // the snackbar's Restore brings it back
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Restore puts 4001 back in its old place after 3001 rather than in front of it.
        assertEquals(Arrays.asList("3001", "4001"), favorites.getAll());
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 2));
    }

    @Test
    public void aFavoriteRemovedWhileItsClickWaitsOpensNothing() throws Exception {
        FavoritesStore favorites = component.favoriteServiceProvider.get();
        favorites.add("3001");
        favorites.add("4001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        // The click on row 1, Westerland, does not act at once. Removing 4001 before the 200 ms
        // idle tests that the delayed action finds its favorite gone and stays on the favorites
        // tab.
        StartApp.laidOutRow(list, 1).performClick();
        favorites.remove("4001");
        // The removal has to reach the adapter, with no updates pending, before the delayed click
        // runs.
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1 && !list.hasPendingAdapterUpdates()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(R.id.main_nav_favorites,
                Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void withoutFavoritesTheEmptyStateLeadsToTheSpotSearch() throws Exception {
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        // No favorites are seeded, so the empty state appears, and its add button leads to the
        // spot search tab.
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(R.id.emptyView).isShown()));
        activity.findViewById(R.id.button_favorite_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main_nav_spots,
                Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void aFavoritesMapButtonOpensTheMapOnTheSpot() throws Exception {
        component.favoriteServiceProvider.get().add("3001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> list.isShown() && StartApp.visibleTexts(list).contains("Torbole")));
        StartApp.laidOutRow(list, 0).findViewById(R.id.button_favorite_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.navigation.NavBackStackEntry map = Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentBackStackEntry();
        assertEquals(R.id.main_nav_maps, map.getDestination().getId());
        // The map receives spot 3001 through the MapSelection argument of its back stack entry.
        assertEquals("3001", ((com.galtevia.forecast.map.MapSelection) map.getArguments().getSerializable("mapSelection")).getSpot().getSpotId());
    }

    @Test
    public void aFavoriteAndItsModelAreChosenAsHomeSpot() throws Exception {
        component.remoteConfigServiceProvider.get();
        // The copy of the standard defaults differs only in SHOW_HOME_SPOT, so the customize menu
        // offers the home spot choice.
        Map<String, Object> config = new HashMap<>(RemoteConfigService.Companion.getDEFAULTS());
        config.put("SHOW_HOME_SPOT", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        FavoritesStore favorites = component.favoriteServiceProvider.get();
        favorites.add("3001");
        favorites.add("4001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> list.isShown() && list.getChildCount() == 2));

        shadowOf(activity).clickMenuItem(R.id.action_customize);
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom sheet is a child of the navigation host fragment and is found by its tag; its
        // first child starts the home spot choice.
        FavoritesBottomSheet sheet = (FavoritesBottomSheet) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment).getChildFragmentManager().findFragmentByTag("FragmentFavoritesConfigBottomSheet");
        ((ViewGroup) sheet.requireView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView spots = activity.findViewById(R.id.recyclerView);
        assertTrue(AlertTestUsers.await(() -> spots.getChildCount() == 2));
        // Row 1 of the spot picker is 4001, Westerland.
        StartApp.laidOutRow(spots, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView models = activity.findViewById(R.id.recyclerViewForecastModels);
        assertEquals("GFS", ((TextView) models.getChildAt(0)).getText().toString());
        // the superforecast needs Plus: listed, not chosen
        assertFalse(models.getChildCount() > 1 && models.getChildAt(1).hasOnClickListeners());
        models.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Once Westerland with GFS is the home spot, it moves to the top of the favorites list.
        assertEquals(new HomeSpot("4001", ForecastModel.GFS), favorites.getHome());
        RecyclerView shown = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> shown.isShown() && shown.getChildCount() == 2
                && StartApp.visibleTexts(shown.getChildAt(0)).contains("Westerland")));
    }
    @Test
    public void aFavoriteDraggedDownInEditModeKeepsItsNewPlace() throws Exception {
        FavoritesStore favorites = component.favoriteServiceProvider.get();
        favorites.add("3001");
        favorites.add("4001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        // the last load (conditions) has to be bound first: a later re-bind would end the drag
        assertTrue(AlertTestUsers.await(() -> list.isShown() && list.getChildCount() == 2
                && ((TextView) list.getChildAt(1).findViewById(R.id.textview_favorite_windspeed)).length() > 0));
        shadowOf(activity).clickMenuItem(R.id.action_running_conditions);
        shadowOf(Looper.getMainLooper()).idle();

        // Drags row 0, Torbole, down by its drag handle, which should swap the two favorites in
        // the store as well as on screen.
        StartApp.dragRowDown(list, 0, R.id.imageview_favorite_draghandle);

        assertEquals(Arrays.asList("4001", "3001"), favorites.getAll());
        assertEquals("Westerland", StartApp.visibleTexts(list).get(0));
    }

    @Test
    public void theSyncBarTellsOfTheSyncAndSlidesAway() throws Exception {
        AlertTestUsers.signUp(app, component, "bar@example.com");
        component.favoriteServiceProvider.get().add("3001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        View bar = activity.findViewById(R.id.favorites_sync_progress);
        TextView text = activity.findViewById(R.id.favorites_sync_progress_text);
        // First waits for the bar to be shown with the successful label.
        assertTrue(text.getText() + " " + server.received(), AlertTestUsers.await(() -> bar.isShown()
                && text.getText().toString().equals(app.getString(R.string.favorites_sync_successful_label))));
        // a later state may show it again for its own two seconds
        assertTrue(AlertTestUsers.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return !bar.isShown();
        }));
    }

    @Test
    public void offlineTheSyncBarTellsTheSyncFailed() throws Exception {
        UserService users = AlertTestUsers.signUp(app, component, "offline@example.com");
        component.favoriteServiceProvider.get().add("3001");
        // With no active network the sync fails before it sends anything, as the final check on
        // the server's received requests confirms.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        TextView text = activity.findViewById(R.id.favorites_sync_progress_text);
        assertTrue(text.getText().toString(), AlertTestUsers.await(() -> activity.findViewById(R.id.favorites_sync_progress).isShown()
                && text.getText().toString().equals(app.getString(R.string.favorites_sync_failed_label))));
        assertFalse(server.received().stream().anyMatch(r -> r.contains("v2/users/" + users.getUserId().getId() + "/favorites/")));
    }

    @Test
    public void aMicroAnnouncementShowsAmongTheFavoritesUntilItIsFollowed() throws Exception {
        component.remoteConfigServiceProvider.get();
        Map<String, Object> config = new HashMap<>(RemoteConfigService.Companion.getDEFAULTS());
        // One survey announcement with a positive button that opens a web address and a negative
        // button that closes it.
        config.put("MICRO_ANNOUNCEMENTS", "[{\"id\":\"s1\",\"type\":\"survey\",\"title\":\"Your opinion\",\"caption\":\"Two questions\","
                + "\"positiveButton\":{\"caption\":\"Go\",\"action\":\"https://example.com/survey\"},\"negativeButton\":{\"caption\":\"No\",\"action\":\"close\"}}]");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        component.favoriteServiceProvider.get().add("3001");
        component.favoriteServiceProvider.get().add("4001");
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        assertTrue(AlertTestUsers.await(() -> list.isShown() && StartApp.visibleTexts(list).contains("Your opinion")));
        // Two favorites plus the announcement, which is the third row at position 2.
        assertEquals(3, list.getChildCount());

        StartApp.laidOutRow(list, 2).findViewById(R.id.button_microannouncement_positive).performClick();
        // The positive button opens the announcement's address as the data of a started activity
        // and removes the announcement from the list.
        assertEquals("https://example.com/survey", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 2 && !StartApp.visibleTexts(list).contains("Your opinion")));
    }
}
