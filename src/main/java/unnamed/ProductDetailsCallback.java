/*
 * Keeps the queried SKUs that the store returned product details for and publishes them to the
 * view model's availableSkus. A failed query or a null details list still publishes, as an empty
 * list, so each response yields exactly one value.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.galtevia.billing.BillingFlowViewModel;
import com.galtevia.data.Optional;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.data.Sku;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The store's answer to the offers query of TaggedTask kind 6: the SKUs the store has details for
 * are the available ones (none when the query fails); they go to the view model's availableSkus.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    private final BillingFlowViewModel viewModel;
    private final List skus;
    private final PlayStoreEntitlements entitlements;
    private final byte kind;

    public ProductDetailsCallback(BillingFlowViewModel viewModel, List skus, PlayStoreEntitlements entitlements, byte kind) {
        this.viewModel = viewModel;
        this.skus = skus;
        this.entitlements = entitlements;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        ArrayList<Sku> available = new ArrayList<>();
        // Only an OK response with a non-null list is read; in any other case available stays
        // empty and is still published below.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
            // Product ids are collected into a set so each SKU check is one lookup; duplicate ids
            // in details collapse into one.
            HashSet<String> ids = new HashSet<>();
            for (ProductDetails item : details) {
                ids.add(item.getProductId());
            }
            // Walking skus rather than details keeps the caller's order. For example, skus [a, b,
            // c] with details for c and a gives [a, c]. Each element must be a Sku, or the cast
            // throws.
            for (Object sku : skus) {
                if (ids.contains(((Sku) sku).getProductId())) {
                    available.add((Sku) sku);
                }
            }
        }
        viewModel.availableSkus.onNext(new Optional<>(available));
    }
}
