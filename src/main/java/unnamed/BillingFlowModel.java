package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galtevia.data.Optional;
import com.galtevia.service.subscriptions.PurchaseSuccessInfo;

/**
 * A purchase flow as MultiTypeDelegate's kind 8 ends it: the purchase in progress (an Optional,
 * empty when none), the successes the flow's screens observe, and whether the flow buys a product
 * the user did not own before.
 */
public class BillingFlowModel extends ViewModel {
    public final ValueSubject purchaseState = new ValueSubject(new Optional<>(null));
    public final MutableLiveData<PurchaseSuccessInfo> successEvents = new MutableLiveData<>();
    public boolean isNewPurchase;
}
