/*
 * Launches the main activity through StartApp, from the launcher or with a shortcut extra, and
 * checks where navigation lands, what the bottom bar and toolbar show and which analytics events
 * were logged. One test pauses and resumes repeatedly to watch the onboarding badge move from Maps
 * to Plus; another pushes Plus payment states and reads which launcher alias is enabled after each
 * pause. Launched activities are closed after every test, and the last test calls the static
 * findAppStart without any activity.
 */
package com.galtevia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.data.Product;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import billing.PaymentServiceImpl;
import navhelpers.NavHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * The Robolectric application, used to build launch intents, read the analytics log and query
     * the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<Activity> start(Intent intent) throws Exception {
        return StartApp.launch(intent);
    }

    /**
     * The nav controller of the main host fragment, whose current destination tells which section
     * is open.
     */
    private static NavController nav(Activity activity) {
        return NavHelper.findNavController((ActivityMain) activity, R.id.main_nav_host_fragment);
    }

    /**
     * Closes whatever StartApp.launch opened so no activity carries into the next test.
     */
    @After
    public void closeActivities() {
        StartApp.closeLaunched();
    }

    @Test
    public void startsFromTheLauncherWithTheBottomBarAndSwitchesSections() throws Exception {
        Activity activity = start(StartApp.launcherIntent(context)).get();
        NavigationBarView bar = activity.findViewById(R.id.main_navigation_bar);
        assertTrue(bar.isShown());
        // A plain launcher start opens the favorites section.
        assertEquals(R.id.main_nav_favorites, nav(activity).getCurrentDestination().getId());
        assertTrue(StartApp.visibleTexts(bar).containsAll(java.util.Arrays.asList("Spots", "Maps", "Favorites", "Alerts", "More")));

        activity.findViewById(R.id.main_nav_maps).performClick();
        // Idling runs the navigation posted by the click before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.main_nav_maps, nav(activity).getCurrentDestination().getId());
        assertEquals(R.id.main_nav_maps, bar.getSelectedItemId());
        View host = activity.findViewById(R.id.main_nav_host_fragment);
        // the wind map with its parameter buttons
        assertTrue(StartApp.visibleTexts(host).contains("Wind"));
        assertTrue(logged("btn_bottombar_map"));
    }

    /**
     * True if any event logged so far has this name; parameters and order are not checked.
     */
    private boolean logged(String event) {
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getInstance(context).getLoggedEvents()) {
            if (e.name.equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mapsShortcutOpensTheMapAndIsLogged() throws Exception {
        // The shortcut extra picks the section at start, here the map.
        Intent intent = StartApp.launcherIntent(context).putExtra("com.galtevia.shortcut", "maps");
        Activity activity = start(intent).get();

        assertEquals(R.id.main_nav_maps, nav(activity).getCurrentDestination().getId());
        assertTrue(logged("app_start_shortcut_maps"));
        // the bar reads as when Maps is tapped in the bottom bar, without the favorites' menu
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.galtevia_toolbar);
        assertEquals("Maps", bar.getTitle().toString());
        assertEquals(0, bar.getMenu().size());
    }

    @Test
    public void favoritesShortcutStaysOnTheFavoritesAndIsLogged() throws Exception {
        Intent intent = StartApp.launcherIntent(context).putExtra("com.galtevia.shortcut", "favorites");
        Activity activity = start(intent).get();

        // The favorites shortcut lands where a plain start does but still logs its own event.
        assertEquals(R.id.main_nav_favorites, nav(activity).getCurrentDestination().getId());
        assertTrue(logged("app_start_shortcut_favorites"));
    }

    @Test
    public void theBarBadgesTheMapFirstAndThenPlusOnce() throws Exception {
        ActivityController<Activity> controller = start(StartApp.launcherIntent(context));
        NavigationBarView bar = controller.get().findViewById(R.id.main_navigation_bar);
        // At start only Maps carries a badge; Plus has none at all, so getBadge returns null.
        assertTrue(bar.getBadge(R.id.main_nav_maps).isVisible());
        assertEquals(null, bar.getBadge(R.id.main_nav_plus));

        // the map's badge is done: the next resume badges Plus, the one after none
        ((com.galtevia.app.GalteviaApplication) context).component.hintServiceProvider.get().setHintShown(com.galtevia.service.HintType.MAP_ONBOARDING_BADGE_V2, true);
        // Pause and resume rerun the badge update, and the idle lets its posted work finish.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, bar.getBadge(R.id.main_nav_maps));
        assertTrue(bar.getBadge(R.id.main_nav_plus).isVisible());
        // A second resume clears Plus, so its badge lasts one resume only.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, bar.getBadge(R.id.main_nav_plus));
    }

    @Test
    public void launcherIconFollowsThePlusPurchaseOnPause() throws Exception {
        ActivityController<Activity> controller = start(StartApp.launcherIntent(context));
        ActivityMain activity = (ActivityMain) controller.get();
        PackageManager pm = context.getPackageManager();
        // Two launcher aliases of one screen; the test expects exactly one enabled, chosen by the
        // Plus purchase state.
        ComponentName plain = new ComponentName(context, "com.galtevia.ActivityFavorites");
        ComponentName plus = new ComponentName(context, "com.galtevia.ActivityFavorites.Plus");

        ((PaymentServiceImpl) activity.getPaymentService()).onPaymentState(new ProductPaymentState(Product.PLUS, true, "plus", "token"));
        // The alias switch is checked right after pause, which is when it takes effect here.
        controller.pause();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(plus));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(plain));

        // Resumed first so the next pause repeats the switch for the unpurchased state.
        controller.resume();
        ((PaymentServiceImpl) activity.getPaymentService()).onPaymentState(new ProductPaymentState(Product.PLUS, false, null, null));
        controller.pause();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(plain));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(plus));
    }

    @Test
    public void appStartIsFoundInNestedExtras() {
        Bundle inner = new Bundle();
        inner.putString("app_start", "widget");
        Bundle outer = new Bundle();
        outer.putBundle("args", inner);
        assertEquals("widget", ActivityMain.findAppStart(outer));
        assertEquals(null, ActivityMain.findAppStart(new Bundle()));
    }
}
