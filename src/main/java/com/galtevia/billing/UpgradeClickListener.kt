package com.galtevia.billing

import android.view.View
import com.galtevia.data.Product

/**
 * The buttons of the upgrade overview, told apart by kind: 0 and 1 switch between the free and the
 * premium plan cards, 2 to 4 open the purchase of Plus, ad-free and supporter, 5 asks the store's
 * billing to report the purchases again (restore).
 */
class UpgradeClickListener(private val fragment: FragmentUpgrade, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.showPlans(premium = false)
            1 -> fragment.showPlans(premium = true)
            2 -> fragment.mainActivity?.startBilling(Product.PLUS)
            3 -> fragment.mainActivity?.startBilling(Product.ADFREE)
            4 -> fragment.mainActivity?.startBilling(Product.SUPPORTER)
            5 -> fragment.paymentService.refreshRequests.onNext(true)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
