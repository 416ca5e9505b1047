package com.galtevia.billing

import android.content.Intent
import android.provider.Settings
import com.galtevia.R
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Kind 0: the store could not be reached or gave no offers; the screen says so, and a tap on the
 * message opens the account sync settings. Kind 1: the carousel's timer moves it to the feature
 * at the given position.
 */
class BillingResultConsumer(private val fragment: FragmentBillingChooseProduct, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                Timber.w(value as Throwable)
                if (fragment.context != null) {
                    fragment.showMessage(
                        Intent(Settings.ACTION_SYNC_SETTINGS),
                        fragment.getString(R.string.billing_error_message_no_sku_connect),
                    )
                }
            }
            else -> fragment.carouselRecyclerView?.smoothScrollToPosition(value as Int)
        }
    }
}
