package com.galtevia.forecast

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// The scroll listeners and the smooth scroller of the forecast list.

/** The sticky day header shows once the list is scrolled past its first row. */
class ScrollVisibilityListener(private val fragment: FragmentSpotForecastList) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.forecastViewHolder.sectionHeaderTextView.visibility =
            if (fragment.layoutManager.findFirstVisibleItemPosition() >= 1) View.VISIBLE else View.GONE
    }
}

/**
 * A scroll by the user forgets the day the list opened on; the spot screen's add button
 * collapses once the list left its top and extends at the top; the warnings strip hides while
 * scrolling down and shows while scrolling up.
 */
class ForecastScrollListener(private val fragment: FragmentSpotForecastList) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            fragment.dayOfYear = -1
        }
        if (!fragment.isHidden && fragment.isResumed) {
            fragment.setLoading(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() <= 1)
        }
        val state = recyclerView.scrollState
        if (state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING) {
            if (dy > 0) {
                FragmentSpotForecastList.animateWarningsPanel(fragment, false)
            } else if (dy < 0) {
                FragmentSpotForecastList.animateWarningsPanel(fragment, true)
            }
        }
    }
}

/** Scroll handlers told apart by kind. 0: the sticky day header follows the list. */
class ScrollHandler(private val fragment: FragmentSpotForecastList, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> fragment.updateStickyHeader(recyclerView)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

/** While the user scrolls the list, the day in its middle is the chosen one (the wind preview follows). */
class ListScrollListener(private val fragment: FragmentSpotForecastList) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.scrolling) {
            fragment.selectCurrentHour()
        }
    }
}

/** Scrolls smoothly to a row and stops with the row at the top. */
class ScrollSmoother(private val layoutManager: LinearLayoutManager, context: Context) : LinearSmoothScroller(context) {
    override fun computeScrollVectorForPosition(targetPosition: Int) = layoutManager.computeScrollVectorForPosition(targetPosition)

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
