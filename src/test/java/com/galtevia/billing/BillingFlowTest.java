/*
 * Robolectric tests that walk the purchase flow from the more menu's plans to the store's purchase
 * call. openPurchase opens the more menu and taps Upgrade. It can then swap the payment service's
 * BillingClient for a StoreClient, which it must do before the plan button is clicked. It launches
 * the ActivityBilling that the click requested and idles the main looper. StoreClient answers
 * every call at once on the calling thread, offers two Plus subscriptions and returns the
 * purchases a test puts in owned. Instead of completing purchases and acknowledgements, it records
 * them for the assertions. After each test, signOut closes the launched activities and signs out
 * of Firebase, so no login carries over.
 */
package com.galtevia.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.*;
import com.galtevia.R;
import com.galtevia.StartApp;
import com.galtevia.data.Product;
import com.galtevia.help.MoreMenuTest;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** The purchase flow: opened from the plans of the more menu, choose the offer, reach the store's purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {

    /**
     * Runs after every test. The login test depends on it, because it expects to start with no
     * signed-in user.
     */
    @After
    public void signOut() {
        StartApp.closeLaunched();
        FirebaseAuth.getInstance().signOut();
    }

    /** More menu, plans, the button of [button]: the purchase screen it opens. */
    private static Activity openPurchase(int button, BillingClient client) throws Exception {
        // openMore gives the main activity with the more menu shown, and tapping Upgrade brings up
        // the plans that hold the purchase buttons.
        Activity main = MoreMenuTest.openMore();
        MoreMenuTest.tap(main, "Upgrade");
        // With a null client the payment service keeps its own BillingClient. The tests that pass
        // null expect the no-connection error or drive the payment state by hand.
        if (client != null) {
            ((app.base.GalteviaBaseActivity) main).getPaymentService().setBillingClient(client);
        }
        // Under Robolectric the click only records the intent it starts. StartApp.launch has to
        // build and start that activity explicitly.
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity billing = StartApp.launch(intent).get();
        // The main looper is idled fifty times, so the work the purchase screen posts while
        // starting has run before any test inspects it.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return billing;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutTheStoreThePurchaseSaysSoAndStaysUnpaid() throws Exception {
        // No StoreClient is installed here, so the screen shows the no-SKU connection message and
        // ADFREE is never marked as purchased.
        ActivityBilling billing = (ActivityBilling) openPurchase(R.id.button_purchase_upgrade_adfree, null);
        assertEquals(billing.getString(R.string.billing_error_message_no_sku_connect), text(billing, R.id.text_message));
        assertFalse(billing.getPaymentService().isPurchased(Product.ADFREE));
    }

    @Test
    public void choosesAnOfferOfPlusAndReachesTheStoresPurchase() throws Exception {
        // The sign-in lets the pick go on to the confirmation, which shows this account's email in
        // text_account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ria@example.com", "secret1");
        StoreClient store = new StoreClient();
        ActivityBilling billing = (ActivityBilling) openPurchase(R.id.button_purchase_upgrade_plus, store);
        RecyclerView offers = billing.findViewById(R.id.list_item_products);
        // The two rows are the monthly and yearly Plus products that
        // StoreClient.queryProductDetailsAsync returns, in that order.
        assertEquals(2, offers.getAdapter().getItemCount());
        View purchase = billing.findViewById(R.id.button_purchase_product);
        // The purchase button stays disabled until an offer row is chosen.
        assertFalse(purchase.isEnabled());
        // Rows are not laid out on their own in this test environment. Without an explicit measure
        // and layout, findViewHolderForAdapterPosition would return null. measure(0, 0) passes
        // unspecified size specs, and the layout gives the list a 1000 by 1000 box.
        offers.measure(0, 0);
        offers.layout(0, 0, 1000, 1000);
        // Position 1 is plus_yearly, whose billing period is P1Y, so the confirmation later reads
        // "1 year".
        offers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(purchase.isEnabled());
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 year", text(billing, R.id.text_subscription_duration));
        assertEquals("ria@example.com", text(billing, R.id.text_account));
        // Continue reaches launchBillingFlow, which StoreClient only records. That is why exactly
        // one launch shows up and Plus stays unpaid.
        billing.findViewById(R.id.button_continue).performClick();
        assertEquals(1, store.launched.size());
        assertFalse(billing.getPaymentService().isPurchased(Product.PLUS));
    }

    @Test
    public void withoutALoginThePickAsksForOneFirst() throws Exception {
        // No user is signed in here, so choosing an offer and pressing purchase shows the
        // signed-out layout and starts the login activity.
        ActivityBilling billing = (ActivityBilling) openPurchase(R.id.button_purchase_upgrade_plus, new StoreClient());
        RecyclerView offers = billing.findViewById(R.id.list_item_products);
        offers.measure(0, 0);
        offers.layout(0, 0, 1000, 1000);
        // Position 0 is the monthly offer; which offer is chosen does not matter for the login
        // check.
        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        billing.findViewById(R.id.button_purchase_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, billing.findViewById(R.id.layout_signed_out).getVisibility());
        Intent login = shadowOf(billing).getNextStartedActivity();
        assertEquals("com.galtevia.login.ActivityLogin", login.getComponent().getClassName());
    }

    @Test
    public void theFlowEndsOnceItsProductIsPaid() throws Exception {
        // The null client keeps the store out of the way, so the only change the screen sees is
        // the ADFREE payment state set by hand.
        ActivityBilling billing = (ActivityBilling) openPurchase(R.id.button_purchase_upgrade_adfree, null);
        assertFalse(billing.isFinishing());
        // A paid state for the product the screen was opened for makes the activity finish once
        // the looper has run the posted work.
        billing.getPaymentService().onPaymentState(new com.galtevia.service.iap.IPaymentService.ProductPaymentState(Product.ADFREE, true, "adfree", "token"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.isFinishing());
    }

    @Test
    public void restoringOnThePlansMakesAPurchaseOfTheStorePaid() throws Exception {
        StoreClient store = new StoreClient();
        // The owned purchase is for plus_yearly and is not yet acknowledged. Restoring should
        // therefore map it to Plus and acknowledge it, and ADFREE stays unpaid.
        store.owned.add(new Purchase("{\"productId\":\"plus_yearly\",\"purchaseToken\":\"tok\",\"purchaseState\":0,\"acknowledged\":false}", "sig"));
        Activity main = MoreMenuTest.openMore();
        MoreMenuTest.tap(main, "Upgrade");
        // The restore runs on the main activity's own payment service, without opening the
        // purchase screen.
        billing.PaymentServiceImpl payments = ((app.base.GalteviaBaseActivity) main).getPaymentService();
        payments.setBillingClient(store);
        main.findViewById(R.id.button_restore_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payments.isPurchased(Product.PLUS));
        assertFalse(payments.isPurchased(Product.ADFREE));
        assertTrue(store.acknowledged > 0);
    }

    /** The store as a test sets it up: connected, with Plus offered monthly and yearly and the purchases a test gives it; a purchase is only recorded. */
    static final class StoreClient extends BillingClient {
        /**
         * One entry per launchBillingFlow call, in call order.
         */
        final List<BillingFlowParams> launched = new ArrayList<>();
        /**
         * Returned as is, not copied, by the QueryPurchasesParams overload of queryPurchasesAsync;
         * the String overload returns nothing.
         */
        final List<Purchase> owned = new ArrayList<>();
        /**
         * Counts acknowledgePurchase calls; their listeners are never called back.
         */
        int acknowledged;
        private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();

        /**
         * ProductDetails is built through its constructor that takes the product JSON, reached by
         * reflection with setAccessible. Each product gets one offer with token "t-" plus the id,
         * one base plan and one pricing phase. That phase is 1,990,000 micros, which is 1.99 in
         * EUR as formattedPrice shows. The billing period is given by the caller, for example P1M
         * or P1Y.
         */
        static ProductDetails details(String id, String period) throws Exception {
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + id + "\",\"name\":\"" + id + "\","
                    + "\"description\":\"\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"t-" + id + "\",\"basePlanId\":\"b\",\"offerTags\":[],"
                    + "\"pricingPhases\":[{\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"1,99 €\","
                    + "\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":1}]}]}");
        }

        /**
         * Reports setup as finished with OK right away, so the connection is complete before
         * startConnection returns.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(OK); }
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * Ignores the requested product ids and always answers with both Plus offers. A reflection
         * failure becomes an AssertionError, so the test fails instead of waiting for a response
         * that never comes.
         */
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
            try {
                List<ProductDetails> list = new ArrayList<>();
                list.add(details("plus_monthly", "P1M"));
                list.add(details("plus_yearly", "P1Y"));
                l.onProductDetailsResponse(OK, list);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { l.onQueryPurchasesResponse(OK, owned); }
        /**
         * Only records the parameters. No purchase update ever follows, so nothing becomes paid
         * through this path.
         */
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { launched.add(p); return OK; }
        @Override public BillingResult isFeatureSupported(String f) { return OK; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return OK; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return OK; }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return OK; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { acknowledged++; }
        /**
         * These calls do nothing and never call their listeners, so any code that waits on them
         * hears nothing back.
         */
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String s, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String s, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
    }
}
