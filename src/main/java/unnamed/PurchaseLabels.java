package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Labels of a store offer for analytics events (TypedHolder kind 12). */
public final class PurchaseLabels {
    private PurchaseLabels() {
    }

    /**
     * The billing period of the offer as the store gives it (ISO 8601, "P1M", "P1Y"), taken from
     * its first subscription offer's first pricing phase; "onetime" for an offer that is bought once.
     */
    public static String periodOf(ProductDetails offer) {
        List<ProductDetails.SubscriptionOfferDetails> offers = offer.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return "onetime";
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? "onetime" : phases.get(0).getBillingPeriod();
    }
}
