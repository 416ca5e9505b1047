/*
 * Exercises the alerts tab of the launched main activity against a local HTTP server: first the
 * Plus and login gates, then, for a signed-up user, the list, pause, mute, delete with undo,
 * editing and reordering. Alerts are created beforehand through the app's own alert service, so
 * the tab reads them back from the server. Outcomes are checked both on screen and in the request
 * lines the server recorded, such as "PUT v2/users/<id>/alertconfigs/". Plus is granted through
 * the payment service's state callback and revoked at the end of each test, and
 * AlertTestUsers.await polls for asynchronous results while idling the main looper.
 */
package com.galtevia.windalertconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.billing.ActivityBilling;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.Product;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.login.ActivityLogin;
import com.galtevia.service.UserService;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;
import unnamed.AppComponent;
import unnamed.AppConfig;

/** The alerts tab from the app's start: its gates, the list from the stand-in server, pause, mute, delete. */
@RunWith(RobolectricTestRunner.class)
public class FragmentAlertConfigListTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the component the running app uses, so the services taken from it are the app's own
     * instances.
     */
    private final AppComponent component = ((GalteviaApplication) app).component;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and AppConfig.current must point at it before the app is
        // launched.
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
    }

    @After
    public void tearDown() {
        // The launched activities are closed before the server stops.
        StartApp.closeLaunched();
        server.stop();
    }

    /**
     * Launches the app from its launcher intent and taps the alerts tab; the idle runs the
     * fragment transaction so the tab's views exist on return.
     */
    private Activity openAlerts() throws Exception {
        Activity activity = StartApp.launch(StartApp.launcherIntent(app)).get();
        activity.findViewById(R.id.menuitem_alerts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Creates an alert for the spot with a default wind content, through the app's service. It
     * blocks until the server has answered, so the alert is there before the tab first reads the
     * list.
     */
    private void createAlert(String spotId) {
        AlertConfig config = new AlertConfig(-1, spotId, 2, true, 0, ForecastModel.GFS);
        config.setAlertConfigContent(new WindFCAlertConfigContent());
        component.alertConfigServiceProvider.get().create(config).blockingGet();
    }

    private void setPlus(boolean bought) {
        // Feeds the payment service a Plus purchase state, as the billing flow reports it;
        // bought=false revokes Plus again.
        component.paymentServiceProvider.get().onPaymentState(new ProductPaymentState(Product.PLUS, bought, "plus", "token"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * isShown holds only if the view and all of its ancestors are visible and attached, so a
     * hidden parent layout also counts as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void withoutPlusTheUpsellShowsAndWithoutLoginTheLoginGate() throws Exception {
        // Resetting the user state leaves no one signed in, which the login gate below relies on.
        component.userStateServiceProvider.get().reset();
        Activity activity = openAlerts();
        assertTrue(AlertTestUsers.await(() -> shown(activity, R.id.layout_wind_alerts_no_product)));
        assertFalse(shown(activity, R.id.layout_wind_alerts));
        activity.findViewById(R.id.button_wind_alerts_purchase).performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityBilling.class.getName(), purchase.getComponent().getClassName());
        // The purchase button opens billing with Plus as the product to buy.
        assertEquals(Product.PLUS, purchase.getSerializableExtra("com.galtevia.value"));

        setPlus(true);
        // Once Plus is owned, the upsell gives way to the login gate, since no user is signed in.
        assertTrue(AlertTestUsers.await(() -> shown(activity, R.id.layout_wind_alerts_no_login)));
        activity.findViewById(R.id.button_wind_alerts_login).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), started.getComponent().getClassName());
        setPlus(false);
    }

    @Test
    public void theSignedInUsersAlertsAreListedPausedMutedDeletedAndRestored() throws Exception {
        UserService users = AlertTestUsers.signUp(app, component, "list@example.com");
        // Created before the tab opens, so the tab's first read already lists it.
        createAlert("3001");
        setPlus(true);

        Activity activity = openAlerts();
        RecyclerView list = activity.findViewById(R.id.wind_alert_list);
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1));
        List<String> texts = StartApp.visibleTexts(list);
        // The texts go into the failure message; the row must name the spot and the forecast kind.
        assertTrue(texts.toString(), texts.contains("Torbole") && texts.contains(app.getString(R.string.generic_forecast)));

        // pause: the server keeps it switched off
        StartApp.laidOutRow(list, 0).findViewById(R.id.imageview_windalert_listitem_playpausebutton).performClick();
        // The pause is sent as a PUT on this user's alert configs, and the id in the line comes
        // from the signed-up user.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.startsWith("PUT v2/users/" + users.getUserId().getId() + "/alertconfigs/"))));
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.textview_windalert_listitem_paused).isShown()));

        // mute for a week
        String settings = "PUT v2/users/" + users.getUserId().getId() + "/settings/";
        // Counting the settings PUTs before muting lets the later check see a new one, not one
        // sent during sign-up.
        long sent = server.received().stream().filter(settings::equals).count();
        shadowOf(activity).clickMenuItem(R.id.menu_mute_wind_alert_configs);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks the third entry of the mute dialog's list; the check below requires a mute of more
        // than six days from now.
        dialog.getListView().performItemClick(null, 2, 2);
        assertTrue(component.preferencesProvider.get() instanceof unnamed.AppPreferences);
        // 6 days is 6 × 24 × 3600 × 1000 = 518,400,000 ms, which leaves a day's slack below the
        // week picked.
        assertTrue(((unnamed.AppPreferences) component.preferencesProvider.get()).getAlertsMutedUntil() > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
        // the settings sync sends the change, the list then shows the unmute banner, whose button unmutes
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(R.id.layout_wind_alert_unmute).isShown()));
        assertTrue(server.received().stream().filter(settings::equals).count() > sent);
        activity.findViewById(R.id.button_wind_alerts_unmute).performClick();
        // Muted-until at or before now means alerts are no longer muted.
        assertTrue(((unnamed.AppPreferences) component.preferencesProvider.get()).getAlertsMutedUntil() <= System.currentTimeMillis());
        assertTrue(AlertTestUsers.await(() -> !activity.findViewById(R.id.layout_wind_alert_unmute).isShown()));

        // delete in the edit mode
        shadowOf(activity).clickMenuItem(R.id.menu_edit_wind_alert_configs);
        // The delete button on a row belongs to edit mode, which the menu click just turned on.
        View delete = StartApp.laidOutRow(list, 0).findViewById(R.id.imagebutton_windalert_config_delete);
        assertTrue(delete.isShown());
        delete.performClick();
        // The delete is only known to have been sent once the server has recorded a DELETE on the
        // user's resources.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.startsWith("DELETE v2/users/"))));
        assertTrue(AlertTestUsers.await(() -> shown(activity, R.id.layout_wind_alerts_empty_state)));

        // its snackbar's undo sends it again
        assertTrue(AlertTestUsers.await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null));
        // The snackbar action is the undo for the deletion.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Two POSTs in all: the first from createAlert before the tab opened, the second from the
        // undo creating the alert again.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().filter(r -> r.startsWith("POST v2/users/" + users.getUserId().getId() + "/alertconfigs/")).count() == 2));
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 1 && list.isShown()));
        setPlus(false);
    }

    @Test
    public void anAlertTappedInTheListIsEditedAndSaved() throws Exception {
        AlertTestUsers.signUp(app, component, "edit@example.com");
        createAlert("3001");
        setPlus(true);

        Activity activity = openAlerts();
        RecyclerView list = activity.findViewById(R.id.wind_alert_list);
        // Tapping the row opens the editor for that alert; the idle lets the navigation complete.
        StartApp.laidOutRow(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindSectionSelector sectors = activity.findViewById(R.id.alertconfig_wind_section_selector);
        // The editor shows the sectors the created alert was saved with, N and NE.
        assertEquals(java.util.Set.of(IntercardinalDirection.N, IntercardinalDirection.NE), sectors.getSelectedSectors());
        sectors.setSelectedSectors(java.util.Set.of(IntercardinalDirection.W));

        // leaving the editor sends the change
        activity.onBackPressed();
        // Going back out of the editor is what sends the changed alert as a PUT.
        assertTrue(AlertTestUsers.await(() -> server.received().stream().anyMatch(r -> r.startsWith("PUT v2/users/"))));
        // test() subscribes a TestObserver, whose values fill in once the server answers the read.
        io.reactivex.rxjava3.observers.TestObserver<com.galtevia.data.ApiResult> read = component.alertConfigServiceProvider.get().fetchAll(true, false).test();
        assertTrue(AlertTestUsers.await(() -> !read.values().isEmpty()));
        AlertConfig saved = (AlertConfig) ((List<?>) read.values().get(0).getData()).get(0);
        // The server now holds only the west sector that was chosen in the editor.
        assertEquals(java.util.Set.of(IntercardinalDirection.W), ((WindFCAlertConfigContent) saved.getAlertConfigContent()).getDirections());
        setPlus(false);
    }

    @Test
    public void draggingAnAlertDownInTheEditModeKeepsTheNewOrderOnTheServer() throws Exception {
        UserService users = AlertTestUsers.signUp(app, component, "order@example.com");
        // Spot 3001 is created before 3002, so it is listed first.
        for (String spot : new String[] {"3001", "3002"}) {
            createAlert(spot);
        }
        setPlus(true);
        Activity activity = openAlerts();
        RecyclerView list = activity.findViewById(R.id.wind_alert_list);
        assertTrue(AlertTestUsers.await(() -> list.getChildCount() == 2));
        // The first row shows Torbole, spot 3001, as created first.
        assertEquals("Torbole", StartApp.visibleTexts(list).get(0));
        // the tab reads the list once per gate change: a read answered during the drag would re-bind the rows and end
        // the drag, so the last read (it supersedes the older ones) has to have ended first
        alertconfig.AlertConfigViewModel model = new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) activity)
                .get(alertconfig.AlertConfigViewModel.class);
        assertTrue(AlertTestUsers.await(() -> model.getAlertConfigs().getValue().getStatus() == 5));
        shadowOf(activity).clickMenuItem(R.id.menu_edit_wind_alert_configs);
        shadowOf(Looper.getMainLooper()).idle();

        // the first row's handle dragged a row's height down
        StartApp.dragRowDown(list, 0, R.id.grab_sign_image_view);
        // The dragged row has swapped places, so Malcesine, spot 3002, is now first; the recorded
        // requests are the failure message.
        assertEquals(server.received().toString(), "Malcesine", StartApp.visibleTexts(list).get(0));

        // The new order is sent as one PUT on the whole collection; the exact line, with no id
        // after the trailing slash, is matched.
        String all = "PUT v2/users/" + users.getUserId().getId() + "/alertconfigs/";
        assertTrue(AlertTestUsers.await(() -> server.received().contains(all)));
        io.reactivex.rxjava3.observers.TestObserver<com.galtevia.data.ApiResult> read = component.alertConfigServiceProvider.get().fetchAll(true, false).test();
        assertTrue(AlertTestUsers.await(() -> !read.values().isEmpty()));
        for (Object saved : (List<?>) read.values().get(0).getData()) {
            AlertConfig config = (AlertConfig) saved;
            // After the drag, spot 3002 has display order 0 and spot 3001 has display order 1.
            assertEquals(config.getSpotId().equals("3002") ? 0 : 1, config.getDisplayOrder());
        }
        setPlus(false);
    }

    @Test
    public void withoutAlertsTheEmptyStatesInfoShowsItsPage() throws Exception {
        // No alert is created, so the tab shows its empty state once the gates pass.
        AlertTestUsers.signUp(app, component, "empty@example.com");
        setPlus(true);
        Activity activity = openAlerts();
        assertTrue(AlertTestUsers.await(() -> shown(activity, R.id.layout_wind_alerts_empty_state)));
        activity.findViewById(R.id.textview_windalert_config_emptystate_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info dialog is found by the tag "dialog" under the current screen, which is the nav
        // host's primary fragment.
        androidx.fragment.app.DialogFragment info = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("dialog");
        View page = info.getDialog().getWindow().getDecorView();
        // The dialog's page counts as shown once its acknowledgement text is among the visible
        // texts.
        assertTrue(StartApp.visibleTexts(page).contains(app.getString(R.string.generic_okay_thanks)));
        setPlus(false);
    }
}
