package com.galtevia.billing

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.updateProductView
import com.galtevia.data.Product

/** Follows the purchase flow's steps: the first one shows the product's colour, the later ones the dialog background. */
class NavDestinationListener(
    private val viewModel: BillingFlowViewModel,
    private val activity: ActivityBilling,
    private val contentView: View,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val product = viewModel.selectedProduct ?: Product.ADFREE
        contentView.updateProductView(product, destination.id != controller.graph.startDestinationId)
        activity.invalidateOptionsMenu()
    }
}
