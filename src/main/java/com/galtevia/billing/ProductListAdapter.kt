package com.galtevia.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R
import com.galtevia.api.BillingPeriodParser
import com.galtevia.api.ProductIdParser
import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.data.Product
import com.galtevia.data.ProductId
import com.galtevia.service.RemoteConfigService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import billing.PaymentServiceImpl
import timber.log.Timber

/**
 * The store's offers of one product (its product ids come from the remote config's product list),
 * one row each, or one card each in the carousel layout. A tap picks the offer.
 */
class ProductListAdapter(
    private val context: Context,
    remoteConfigService: RemoteConfigService,
    val product: Product,
    private val isCarousel: Boolean,
) : RecyclerView.Adapter<ProductItemViewHolder>() {

    /** The product's offers as the remote config lists them; none when the list can't be read. */
    val productIds: List<ProductId> = try {
        ProductIdParser.parseProductIds(product, remoteConfigService.getString(PaymentServiceImpl.PRODUCT_SETTINGS))
    } catch (e: GalteviaJSONParsingException) {
        Timber.w(e)
        emptyList()
    }

    val items = ArrayList<ProductListItem>()

    /** The product id of the picked offer. */
    var selectedProductId: String? = null

    private val selections = PublishSubject.create<ProductListItem>()

    /** Each offer the user picks. */
    val selectedProductObservable: Observable<ProductListItem>
        get() = selections

    fun refresh() {
        notifyDataSetChanged()
    }

    /** The offer in row [position] is picked (a row's tap); a position off the list is ignored. */
    fun pick(position: Int) {
        val item = items.getOrNull(position) ?: return
        selectedProductId = item.productDetails.productId
        notifyDataSetChanged()
        selections.onNext(item)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        val layout = if (isCarousel) R.layout.list_item_product_card else R.layout.list_item_product
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return ProductItemViewHolder(view).apply {
            titleText = view.findViewById(R.id.text_product_title)
            priceText = view.findViewById(R.id.text_product_price)
            durationText = view.findViewById(R.id.text_product_duration)
            badgeText = view.findViewById(R.id.text_product_badge)
        }
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        val item = items[position]
        val details = item.productDetails
        holder.position = position
        holder.titleText.text = details.name
        val oneTime = details.oneTimePurchaseOfferDetails
        // A subscription shows its first paid phase: its price and how long it runs.
        val phase = details.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros > 0L }
        holder.priceText.text = oneTime?.formattedPrice ?: phase?.formattedPrice ?: ""
        val period = phase?.billingPeriod?.let { BillingPeriodParser.parse(it) }
        holder.durationText.text = when (period?.second) {
            "Y" -> context.resources.getQuantityString(R.plurals.billing_period_years, period.first, period.first)
            "W" -> context.resources.getQuantityString(R.plurals.billing_period_weeks, period.first, period.first)
            "M" -> context.resources.getQuantityString(R.plurals.billing_period_months, period.first, period.first)
            else -> ""
        }
        holder.badgeText.visibility = if (item.isPurchased()) View.VISIBLE else View.GONE
        holder.itemView.isSelected = details.productId == selectedProductId
        holder.itemView.setOnClickListener {
            selectedProductId = details.productId
            notifyDataSetChanged()
            selections.onNext(item)
        }
    }
}
