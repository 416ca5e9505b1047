package com.galtevia.forecast

import androidx.viewpager2.widget.ViewPager2
import app.base.GalteviaBaseActivity
import com.galtevia.data.ForecastPage

/**
 * A page of the spot screen was chosen: pages other than forecast and superforecast collapse the
 * add-to-favorites button, the options menu is set for the page (no sharing of webcams), and the
 * page counts as a screen view.
 */
class ForecastPageChangeListener(private val fragment: FragmentSpot, private val pager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val page = fragment.pagerAdapter?.getPage(pager.currentItem) ?: return
        if (page != ForecastPage.FORECAST && page != ForecastPage.SUPERFORECAST) {
            fragment.hide()
        }
        val activity = fragment.activity as? GalteviaBaseActivity ?: return
        activity.invalidateOptionsMenu()
        activity.screenViewsCountService.countScreenView()
    }
}
