package com.galtevia.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.data.Product;
import com.galtevia.main.ActivityMain;
import com.galtevia.service.iap.IPaymentService.ProductPaymentState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navhelpers.NavHelper;

/** The upgrade overview, opened as the more menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentUpgradeTest {
    private static Activity openPlans() throws Exception {
        Activity main = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        NavHelper.findNavController((ActivityMain) main, R.id.main_nav_host_fragment).navigate(R.id.action_menuitem_more_to_fragmentUpgrade);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsThePlansAndOpensThePurchaseOfPlus() throws Exception {
        Activity main = openPlans();
        // nothing is paid: the edition's cards show
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_plus).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_card_free).getVisibility());
        main.findViewById(R.id.button_switch_to_free).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_free).getVisibility());
        main.findViewById(R.id.button_switch_to_premium).performClick();
        main.findViewById(R.id.button_purchase_upgrade_plus).performClick();
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBilling.class.getName(), purchase.getComponent().getClassName());
        assertEquals(Product.PLUS, purchase.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void theAlertsUpsellOpensThePurchaseOfPlus() throws Exception {
        Activity main = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        NavHelper.findNavController((ActivityMain) main, R.id.main_nav_host_fragment).navigate(R.id.action_menuitem_alerts_to_fragmentPremium);
        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBilling.class.getName(), purchase.getComponent().getClassName());
        assertEquals(Product.PLUS, purchase.getSerializableExtra("com.galtevia.value"));
    }

    @Test
    public void aPaidSupporterShowsItsOwnCard() throws Exception {
        ActivityMain main = (ActivityMain) openPlans();
        main.getPaymentService().onPaymentState(new ProductPaymentState(Product.SUPPORTER, true, "supporter", "token"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_card_supporter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_card_plus).getVisibility());
        assertEquals("Your plan", ((TextView) main.findViewById(R.id.textview_description_plan)).getText().toString());
    }
}
