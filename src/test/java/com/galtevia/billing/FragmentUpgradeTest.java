/*
 * Robolectric tests of the plans screen, reached through the more menu's Upgrade entry. openPlans
 * checks that the tap lands on the fragmentUpgrade destination. The first test toggles between the
 * free and premium cards, then checks that the Plus button starts ActivityBilling with PLUS as its
 * extra. The second sends the activity through the background and back, reports a Supporter
 * payment, and expects the cards to switch to the Supporter one. closeActivities closes whatever
 * StartApp launched after each test.
 */
package com.galtevia.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtevia.StartApp;
import com.galtevia.R;
import com.galtevia.help.MoreMenuTest;
import com.galtevia.data.Product;
import com.galtevia.main.ActivityMain;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The upgrade overview, opened as the more menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentUpgradeTest {
    private static Activity openPlans() throws Exception {
        Activity main = MoreMenuTest.openMore();
        // tap returns the id of the destination it navigated to, so a wrong menu entry fails here
        // rather than later.
        assertEquals(R.id.fragmentUpgrade, MoreMenuTest.tap(main, "Upgrade"));
        return main;
    }

    @After
    public void closeActivities() {
        StartApp.closeLaunched();
    }

    @Test
    public void showsThePlansAndOpensThePurchaseOfPlus() throws Exception {
        Activity main = openPlans();
        // nothing is paid: the edition's cards show
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_plus).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_card_free).getVisibility());
        // Switching to free reveals the free card. The test switches back to premium before using
        // the Plus purchase button, which lives on the premium side.
        main.findViewById(R.id.button_switch_to_free).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_free).getVisibility());
        main.findViewById(R.id.button_switch_to_premium).performClick();
        main.findViewById(R.id.button_purchase_upgrade_plus).performClick();
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBilling.class.getName(), purchase.getComponent().getClassName());
        // ActivityBilling learns which product to sell from the serializable extra under the key
        // com.galtevia.value.
        assertEquals(Product.PLUS, purchase.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void aSupporterPaidWhileThePurchaseWasOpenShowsItsOwnCardOnReturn() throws Exception {
        // The controller is kept so the test can drive the main activity's lifecycle by hand
        // later.
        ActivityController<Activity> controller = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication()));
        ActivityMain main = (ActivityMain) controller.get();
        // The Plus tab opens the more menu; MoreMenuTest.idle lets that navigation finish before
        // Upgrade is tapped.
        main.findViewById(R.id.main_nav_plus).performClick();
        MoreMenuTest.idle();
        MoreMenuTest.tap(main, "Upgrade");
        main.findViewById(R.id.button_purchase_support).performClick();
        // Stands in for leaving to the purchase screen and coming back: the full pause, stop,
        // restart, start and resume run without launching the activity the click requested.
        controller.pause().stop().restart().start().resume();
        // The payment arrives only after the return, so the cards have to follow a state change
        // while the plans are already resumed.
        main.getPaymentService().onPaymentState(new ProductPaymentState(Product.SUPPORTER, true, "supporter", "token"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_supporter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_card_plus).getVisibility());
        assertEquals("Your plan", ((TextView) main.findViewById(R.id.textview_description_plan)).getText().toString());
    }
}
