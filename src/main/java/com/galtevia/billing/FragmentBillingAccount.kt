/*
 * An account step of the billing flow that shows a signed-in or signed-out layout. It sends a
 * signed-out user to the account page once per fragment instance. onViewCreated must run before
 * onStart, because it binds the layouts and the activity-scoped view model that onStart reads.
 * Four buttons share one click listener class, told apart by an index from 0 to 3.
 */
package com.galtevia.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.base.BaseFragment
import com.google.firebase.auth.FirebaseAuth
import com.galtevia.R
import com.galtevia.data.Product
import com.galtevia.service.AnalyticsScreen
import java.util.Locale

class FragmentBillingAccount : BaseFragment() {

    /**
     * Both layouts are bound in onViewCreated. They stay null until then, so the safe calls in
     * onStart skip them.
     */
    private var signedOutView: View? = null
    private var signedInView: View? = null

    private lateinit var billingFlowViewModel: BillingFlowViewModel
    private var promptShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment instance starts unprompted. The flag then survives view recreation within
        // that instance.
        this.promptShown = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_billing_account, container, false)
    }

    override fun onStart() {
        super.onStart()
        val context = this.requireContext()

        // If no product is selected, the title is empty.
        val selectedProductString = billingFlowViewModel.selectedProduct?.let { product ->
            when (product) {
                Product.ADFREE -> ContextCompat.getString(context, R.string.purchase_adfree)
                // The supporter title uses purchase_supporter_name, unlike the activity's
                // purchase_supporter.
                Product.SUPPORTER -> ContextCompat.getString(context, R.string.purchase_supporter_name)
                Product.PLUS -> ContextCompat.getString(context, R.string.purchase_plus)
            }
        } ?: ""
        this.setTitle(selectedProductString)

        // A signed-out user is sent to the account page, once.
        // Without the flag, every return to this fragment would navigate to the account page
        // again.
        if (!this.authorizationService.isSignedIn && !this.promptShown) {
            val navController = this.requireView().findNavController()
            navController.navigate(R.id.account_page, null, null)
            this.promptShown = true
        }

        // Checked again instead of using an else branch, so the layout is still set after the
        // redirect above.
        if (this.authorizationService.isSignedIn) {
            signedOutView?.visibility = View.GONE
            signedInView?.visibility = View.VISIBLE
            // The !! relies on onViewCreated having found layout_signed_in.
            val accountLabel = signedInView!!.findViewById<TextView>(R.id.label_account)
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                val name = user.displayName
                val email = user.email
                accountLabel.text = getString(R.string.hint_account_signed_in,
                    when {
                        !name.isNullOrEmpty() && !email.isNullOrEmpty() -> String.format(Locale.US, "%s,\n%s", name, email)
                        !name.isNullOrEmpty() -> name
                        email != null -> email
                        else -> ""
                    }
                )
            } else {
                accountLabel.text = ""
            }
        } else {
            signedOutView?.visibility = View.VISIBLE
            signedInView?.visibility = View.GONE
        }

        this.analyticsService.logScreenView(
            this.activity, "Billing-Account",
            AnalyticsScreen.BILLING.screenInfo, null
        )

        this.analyticsService.logEvent(
            "billing_account_" + billingFlowViewModel.selectedProduct
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.signedInView = view.findViewById(R.id.layout_signed_in)
        this.signedOutView = view.findViewById(R.id.layout_signed_out)

        val nextButton = view.findViewById<Button>(R.id.button_continue)
        // 0 continues, 1 logs in, 2 signs up and 3 restores a previous purchase. The meaning of
        // each index lives in BillingAccountClickListener.
        nextButton.setOnClickListener(BillingAccountClickListener(this, 0))

        val loginButton = view.findViewById<Button>(R.id.button_login)
        loginButton.setOnClickListener(BillingAccountClickListener(this, 1))

        val signupButton = view.findViewById<Button>(R.id.button_signup)
        signupButton.setOnClickListener(BillingAccountClickListener(this, 2))

        val restoreButton = view.findViewById<TextView>(R.id.button_previous_purchase)
        restoreButton.setOnClickListener(BillingAccountClickListener(this, 3))

        // Scoped to the activity, so this is the same instance ActivityBilling configured with the
        // selected product.
        this.billingFlowViewModel = ViewModelProvider(this.requireActivity())[BillingFlowViewModel::class.java]
    }
}
