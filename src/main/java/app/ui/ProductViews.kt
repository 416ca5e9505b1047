package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.galtevia.R
import com.galtevia.data.Product

/** Gives a purchase screen the colour of its product. */
fun View.setupProductView(product: Product) {
    setTag(R.id.billing_product_color, ContextCompat.getColor(context, productColor(product)))
}

/**
 * The product's colour while the flow shows its first step; later steps sit on the modal dialog
 * background. Before [setupProductView] has run, the colour comes from the product itself.
 */
fun View.updateProductView(product: Product, laterStep: Boolean) {
    val color = if (laterStep) ContextCompat.getColor(context, R.color.dialog_background_modal) else getTag(R.id.billing_product_color) as? Int
        ?: ContextCompat.getColor(context, productColor(product))
    setBackgroundColor(color)
}

private fun productColor(product: Product): Int = when (product) {
    Product.PLUS -> R.color.billing_background_gradient_1
    Product.ADFREE -> R.color.billing_background_adfree
    Product.SUPPORTER -> R.color.billing_background_supporter
}
