/*
 * Hosts the billing flow for one product, which is taken from the launch extra and defaults to
 * ad-free. onCreate configures the activity-scoped BillingFlowViewModel before inflating the
 * layout. It then titles the toolbar after the product and wires the toolbar to the billing nav
 * graph. A destination listener gets the view model, the activity and the root content view. The
 * fragments of the flow fetch the same view model through the activity.
 */
package com.galtevia.billing

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import navhelpers.NavHelper
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.base.GalteviaBaseActivity
import app.ui.setupProductView
import app.ui.updateProductView
import com.galtevia.R
import com.galtevia.data.Product
import com.galtevia.service.AppFeature

class ActivityBilling : GalteviaBaseActivity(), BillingCallback {

    companion object {
        const val DEFAULT_STATE = BillingFlowViewModel.STATE_SHOW_OFFER
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelProvider(this)[BillingFlowViewModel::class.java]
        // Assigned before selectProduct so the view model has its config service when it handles
        // the selection.
        viewModel.remoteConfigService = remoteConfigService

        // falls back to the ad-free product when no product was passed in
        val selectedProduct = this.extraValue as? Product ?: Product.ADFREE
        // Also passes whether PLUS is already authorized, so the view model can decide the flow
        // from the start.
        viewModel.selectProduct(selectedProduct, paymentAuthorizationService.isAuthorized(AppFeature.PLUS))

        // Must come before the findViewById and nav-host lookups below, which need this layout
        // inflated.
        this.setContentView(R.layout.activity_fragment_container)

        this.setupToolbarAndAds()
        // Exhaustive over Product with no else branch, so a new product needs a title here before
        // this compiles.
        val title = when (selectedProduct) {
            Product.ADFREE -> ContextCompat.getString(this, R.string.purchase_adfree)
            Product.SUPPORTER -> ContextCompat.getString(this, R.string.purchase_supporter)
            Product.PLUS -> ContextCompat.getString(this, R.string.purchase_plus)
        }
        this.setActionBarTitle(title)
        findViewById<View>(R.id.billing_toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.dialog_background_modal))

        val navController = NavHelper.findNavController(this, R.id.billing_nav_host)
        // The empty top-level set means no destination counts as a root. When the nav controller
        // has nothing left to pop, Up falls back to PostPurchaseRunnable.
        val configuration = AppBarConfiguration.Builder(HashSet<Int>()).setFallbackOnNavigateUpListener(PostPurchaseRunnable(this, 2)).build()
        // With no toolbar, Up navigation is not wired at all.
        this.toolbar?.let {
            NavigationUI.setupWithNavController(it, navController, configuration)
        }

        val contentView = findViewById<View>(android.R.id.content)
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.billing_background_gradient_1))
        navController.addOnDestinationChangedListener(NavDestinationListener(viewModel, this, contentView))

        // Sets up the product view first, then refreshes it with the false flag.
        contentView.setupProductView(selectedProduct)
        contentView.updateProductView(selectedProduct, false)
    }
}
