package com.galtevia.billing

import android.view.View
import androidx.navigation.findNavController
import com.galtevia.R

/**
 * The buttons of [FragmentBillingAccount]: 0 continue to the purchase, 1 log in, 2 sign up (both on
 * the login screen, whose email page signs up too), 3 restore a purchase made before (billing reports the purchases again).
 */
class BillingAccountClickListener(private val fragment: FragmentBillingAccount, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> view.findNavController().navigate(R.id.navigation_billing_biller)
            1, 2 -> view.findNavController().navigate(R.id.account_page)
            else -> fragment.paymentService.refreshRequests.onNext(true)
        }
    }
}
