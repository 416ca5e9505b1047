package com.galtevia.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.service.UserService;
import com.galtevia.windalertconfig.AlertTestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The favorites tab from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FragmentFavoritesTest {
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
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        component.userStateServiceProvider.get().reset();
        component.favoriteServiceProvider.get().clear();
        server.stop();
    }

    @Test
    public void favoritesShowConditionsAndAlertsAndAreDeletedInEditMode() throws Exception {
        UserService users = AlertTestUsers.signUp(app, component, "fav@example.com");
        AlertConfig config = new AlertConfig(-1, "3001", 2, true, 0, ForecastModel.GFS);
        WindFCAlertConfigContent wind = new WindFCAlertConfigContent();
        wind.setWindspeedFrom(0);
        wind.getDirections().addAll(Arrays.asList(IntercardinalDirection.values()));
        config.setAlertConfigContent(wind);
        component.alertConfigServiceProvider.get().create(config).blockingGet();
        FavoritesStore favorites = component.favoriteServiceProvider.get();
        favorites.add("3001");
        favorites.add("4001");

        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        RecyclerView list = activity.findViewById(R.id.favoriteListView);
        java.util.function.BooleanSupplier loaded = () -> list.isShown() && list.getChildCount() == 2
                && ((TextView) list.getChildAt(0).findViewById(R.id.textview_favorite_windspeed)).length() > 0;
        assertTrue(AlertTestUsers.await(loaded) || AlertTestUsers.await(loaded));
        List<String> texts = StartApp.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Torbole", "Westerland")));
        // Torbole has an alert today, Westerland none
        assertTrue(AlertTestUsers.await(() -> list.getChildAt(0).findViewById(R.id.imageview_favorite_alert).isShown()));
        assertFalse(list.getChildAt(1).findViewById(R.id.imageview_favorite_alert).isShown());
        // the list starts the favorites sync for the signed-in user
        String userId = users.getUserId().getId();
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.contains("v2/users/" + userId + "/favorites/"))));

        shadowOf(activity).clickMenuItem(R.id.action_running_conditions);
        shadowOf(Looper.getMainLooper()).idle();
        View delete = list.getChildAt(1).findViewById(R.id.button_favorite_delete);
        assertTrue(delete.isShown());
        delete.performClick();
        assertEquals(Arrays.asList("3001"), favorites.getAll());
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1));
    }

    @Test
    public void withoutFavoritesTheEmptyStateLeadsToTheSpotSearch() throws Exception {
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(R.id.emptyView).isShown()));
        activity.findViewById(R.id.button_favorite_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main_nav_spots,
                Navigation.findNavController(activity, R.id.main_nav_host_fragment).getCurrentDestination().getId());
    }
}
