package androidx.appcompat.widget

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galtevia.R
import com.galtevia.data.Product
import com.galtevia.service.iap.IPaymentService.ProductPaymentState
import io.reactivex.rxjava3.functions.Consumer

/**
 * The app's own consumer under the package its callers give it (not appcompat code).
 * Kind 5: the purchase state of [product], the purchase that Plus replaces, on the Plus screen of
 * [fragment]: the upsell note in [view] names that product and shows while the user owns it.
 */
class UpsellNoteConsumer(private val fragment: Fragment, private val product: Product, private val view: View, private val kind: Int) :
    Consumer<ProductPaymentState> {
    override fun accept(state: ProductPaymentState) {
        // The state can arrive after the fragment is detached; then there is nothing to show.
        val note = view.findViewById<TextView>(R.id.layout_billing_upsell_info)
        if (fragment.context == null || note == null) {
            return
        }
        val productName = fragment.getString(
            when (product) {
                Product.ADFREE -> R.string.purchase_adfree
                Product.SUPPORTER -> R.string.purchase_supporter_name
                Product.PLUS -> R.string.purchase_plus
            }
        )
        note.text = fragment.getString(R.string.billing_upsell_info, productName)
        note.visibility = if (state.isPurchased) View.VISIBLE else View.GONE
    }
}
