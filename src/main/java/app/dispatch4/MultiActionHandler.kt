package app.dispatch4

import android.view.View
import com.galtevia.R
import com.galtevia.billing.FragmentBillingChooseProduct
import com.galtevia.billing.ProductListItem
import com.galtevia.data.Product
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 5: the store's offers of [product] fill the list of [FragmentBillingChooseProduct]; the
 * purchase button shows when there is more than one to pick from. No offers: the screen says so.
 */
class MultiActionHandler(
    private val fragment: FragmentBillingChooseProduct,
    private val product: Product,
    private val kind: Int,
    private val flag: Boolean,
) : Consumer<List<ProductListItem>> {
    override fun accept(items: List<ProductListItem>) {
        val viewModel = fragment.billingFlowViewModel
        viewModel.productCount = items.size
        fragment.purchaseButton?.let {
            it.visibility = if (items.size > 1) View.VISIBLE else View.GONE
            it.isEnabled = viewModel.selectedProductDetails != null
        }
        val adapter = fragment.productListItemAdapter
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.refresh()
        fragment.showMessage(null, if (items.isEmpty()) fragment.getString(R.string.billing_error_message_no_products) else null)
    }
}
