/*
 * Walks through creating a wind alert in the launched app. A signed-up Plus user with one favorite
 * opens the alerts tab's empty state, taps the add button, picks the favorite, goes through the
 * editor's first-time tour, changes directions, gusts and one weekday, and leaves the editor. The
 * saved alert is checked twice: by the POST the local server recorded and by reading the list back
 * through the app's alert service. Here the server is started inside the test rather than in a
 * setup method, and Plus is revoked at the test's end.
 */
package com.galtevia.windalertconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.Product;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.service.HintType;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** A new wind alert from the alerts tab: choose a favorite, set it up (with the first-time tour), save. */
@RunWith(RobolectricTestRunner.class)
public class FragmentWindalertConfigTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @After
    public void tearDown() {
        // The launched activities are closed before the server stops.
        StartApp.closeLaunched();
        server.stop();
    }

    @Test
    public void aNewAlertIsChosenSetUpAndSaved() throws Exception {
        // Port 0 lets the server pick a free port, and AppConfig.current must point at it before
        // the user signs up or the app is launched.
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        AlertTestUsers.signUp(app, component, "new@example.com");
        // Spot 3002 is the user's only favorite, so the chooser below lists exactly one row.
        component.favoriteServiceProvider.get().add("3002");
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));

        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        activity.findViewById(R.id.menuitem_alerts).performClick();
        // The null check comes first because the empty-state layout may not be inflated yet while
        // the tab is still loading.
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(R.id.layout_wind_alerts_empty_state) != null
                && activity.findViewById(R.id.layout_wind_alerts_empty_state).isShown()));
        // The action button on the empty state starts a new alert with the favorite chooser.
        activity.findViewById(R.id.wind_alerts_actionbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the favorites to choose from
        RecyclerView favorites = activity.findViewById(R.id.recyclerview_selection_favorite);
        assertTrue(AlertTestUsers.await(() -> favorites.getChildCount() == 1));
        // Each chooser row is itself a TextView that shows the spot's name.
        assertEquals("Malcesine", ((TextView) favorites.getChildAt(0)).getText().toString());
        StartApp.laidOutRow(favorites, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the editor, with the tour of its settings after a second
        WindSectionSelector sectors = activity.findViewById(R.id.alertconfig_wind_section_selector);
        assertTrue(sectors.isShown());
        // Advancing the main looper's clock by two seconds runs the tour, which is posted with a
        // delay after the editor opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView tourHeader = activity.findViewById(R.id.textview_header_onboarding);
        assertEquals(app.getString(R.string.tutorial_intro_title), tourHeader.getText().toString());
        activity.findViewById(R.id.button_onboarding_next).performClick();
        TextView tourText = activity.findViewById(R.id.textview_onboarding);
        assertEquals(app.getString(R.string.tutorial_wind_alert_configs_map_text), tourText.getText().toString());
        // Closing the tour from its second page ends it for good, as the hint check shows.
        activity.findViewById(R.id.imageview_onboarding_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(component.hintServiceProvider.get().isHintActive(HintType.WIND_ALERT_CONFIG_TUTORIAL));

        sectors.setSelectedSectors(java.util.Set.of(IntercardinalDirection.S));
        activity.findViewById(R.id.alertconfig_gust_switch).performClick();
        // Tapping Sunday leaves day 6 out of the saved include-days, which is checked below.
        activity.findViewById(R.id.day_sunday).performClick();

        // leaving the editor saves the alert
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A POST on a path ending in "/alertconfigs/" shows the new alert was created, not
        // updated.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.startsWith("POST v2/users/") && r.endsWith("/alertconfigs/"))));
        RecyclerView list = activity.findViewById(R.id.wind_alert_list);
        // The list may not exist yet while the editor is being replaced by the tab, hence the null
        // check.
        assertTrue(AlertTestUsers.await(() -> list != null && list.getChildCount() == 1));
        // Reading back through the service checks what the server stored, not just what the screen
        // shows.
        io.reactivex.rxjava3.observers.TestObserver<com.galtevia.data.ApiResult> read = component.alertConfigServiceProvider.get().fetchAll(true, false).test();
        assertTrue(AlertTestUsers.await(() -> !read.values().isEmpty()));
        @SuppressWarnings("unchecked")
        List<AlertConfig> saved = (List<AlertConfig>) read.values().get(0).getData();
        WindFCAlertConfigContent wind = (WindFCAlertConfigContent) saved.get(0).getAlertConfigContent();
        // The alert belongs to the favorite that was picked.
        assertEquals("3002", saved.get(0).getSpotId());
        assertEquals(java.util.Set.of(IntercardinalDirection.S), wind.getDirections());
        // The gust switch was tapped once, and the saved content now includes gusts.
        assertTrue(wind.getIncludeGusts());
        // placing the slider in onResume keeps the upper speed unlimited
        assertEquals(WindFCAlertConfigContent.INFINITE_WINDSPEED, wind.getWindspeedTo());
        assertFalse(saved.get(0).getAlertConfigOptions().getIncludeDays().contains(6));
        // Revokes Plus; this state has no token and no product id.
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, false, null, null));
    }
}
