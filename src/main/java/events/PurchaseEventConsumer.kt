package events

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.galtevia.R
import com.galtevia.billing.FragmentBillingChooseProduct
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 8: the store's answer to a purchase on [FragmentBillingChooseProduct]. A purchase that went
 * through ends the flow once billing reports it paid; one the user cancelled changes nothing; an
 * item owned already makes billing report the purchases again; any other failure is shown.
 */
class PurchaseEventConsumer(private val fragment: FragmentBillingChooseProduct, private val kind: Int) : Consumer<BillingResult> {
    override fun accept(result: BillingResult) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> fragment.paymentService.refreshRequests.onNext(true)
            else -> fragment.showMessage(null, fragment.getString(R.string.billing_error_message_purchase, result.responseCode))
        }
    }
}
