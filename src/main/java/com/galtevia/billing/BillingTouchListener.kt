package com.galtevia.billing

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touching the feature carousel stops its timer: while the timer runs, the touch is taken, the
 * timer dropped and the touch passed on to the list, so the user's swipe still moves it.
 */
class BillingTouchListener(private val fragment: FragmentBillingChooseProduct, private val kind: Int) :
    RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = fragment.disposables.size() > 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        fragment.disposables.clear()
        rv.dispatchTouchEvent(e)
    }
}
