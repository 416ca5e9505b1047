package com.galtevia.forecast

import android.view.View
import app.ui.util.ViewHelpers
import com.galtevia.R
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handlers of the spot screen told apart by kind. 1: the spot could not be loaded: the
 * progress goes, and while no page is shown the empty state offers a retry.
 */
class ForecastCallback(private val fragment: FragmentSpot, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            1 -> {
                Timber.e(error)
                fragment.progressIndicator.hide("PROGRESS_KEY_SPOT")
                val root = fragment.view ?: return
                if (fragment.pagerAdapter == null) {
                    val emptyState = root.findViewById<View>(R.id.viewstub_empty_state)
                    ViewHelpers.showEmptyState(emptyState, null, null, fragment.viewPager)
                    emptyState.findViewById<View>(R.id.button_empty_state_retry)
                        ?.setOnClickListener(ForecastClickListener4(fragment, 2))
                }
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
