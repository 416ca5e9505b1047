/*
 * Keeps the texts beside the feature carousel in step with scrolling: on each scroll event it
 * finds the carousel's first visible feature and hands that position, the feature list and the
 * three text views to the screen's bindFeature.
 */
package com.galtevia.billing

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The texts under the feature carousel follow the feature scrolled into view. */
class ProductScrollListener(
    private val carousel: RecyclerView,
    private val fragment: FragmentBillingChooseProduct,
    private val items: List<FeatureListItemAdapter.Feature>,
    private val titleView: TextView?,
    private val indexView: TextView?,
    private val messageView: TextView?,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast needs the carousel to use a LinearLayoutManager, and a partly visible first
        // item counts as visible.
        val position = (carousel.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Binding is skipped when any text view is missing or the fragment has no view.
        if (titleView != null && indexView != null && messageView != null && fragment.view != null) {
            FragmentBillingChooseProduct.bindFeature(position, items, titleView, indexView, messageView)
        }
    }
}
