package app.dispatch4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.GalteviaBaseActivity
import app.ui.util.ViewHelpers
import com.galtevia.R
import com.galtevia.common.tuples.Tuple3
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot
import com.galtevia.forecast.ForecastClickListener4
import com.galtevia.forecast.FragmentSpot
import com.galtevia.forecast.SpotPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hints.CacheEntry
import io.reactivex.rxjava3.functions.Consumer

/**
 * Result handlers told apart by kind. 6: a spot load result of the spot screen ([owner] the
 * screen, [extra] the spot's pop-up queue). The first result with a spot builds the pages: the
 * forecast always, then superforecast, report, webcams and spot info as far as the spot has
 * them; a result without a spot shows the empty state with a retry.
 */
class ProxyHandler(private val kind: Int, private val owner: Any?, private val extra: Any?) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            6 -> onSpotResult(owner as FragmentSpot, extra as CacheEntry, value as ApiResult<*>)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }

    private fun onSpotResult(fragment: FragmentSpot, popups: CacheEntry, result: ApiResult<*>) {
        fragment.progressIndicator.hide("PROGRESS_KEY_SPOT")
        val spot = result.data as Spot?
        fragment.updateAddButtons(spot)
        val root = fragment.view ?: return
        val emptyState = root.findViewById<View>(R.id.viewstub_empty_state)
        if (spot == null) {
            // Popped-up offers of another spot do not belong here any more.
            popups.clear()
            ViewHelpers.showEmptyState(emptyState, null, ForecastClickListener4(fragment, 2), fragment.viewPager)
            emptyState.findViewById<View>(R.id.button_empty_state_retry)
                ?.setOnClickListener(ForecastClickListener4(fragment, 2))
            return
        }
        fragment.spot = spot
        emptyState.visibility = View.GONE
        fragment.viewPager?.visibility = View.VISIBLE
        (fragment.requireActivity() as GalteviaBaseActivity).supportActionBar?.title = spot.name
        // The pages are built once; a later result (a reload on resume) keeps them.
        if (fragment.pagerAdapter == null) {
            val tabs = ArrayList<Tuple3<ForecastPage, String, String>>()
            tabs.add(Tuple3(ForecastPage.FORECAST, fragment.getString(R.string.generic_forecast), "TAB_FORECAST"))
            if (spot.features.hasSuperForecast) {
                tabs.add(Tuple3(ForecastPage.SUPERFORECAST, fragment.getString(R.string.generic_superforecast), "TAB_SUPERFORECAST"))
            }
            if (spot.features.hasReport) {
                tabs.add(Tuple3(ForecastPage.REPORT, fragment.getString(R.string.spot_details_page_report_title), "TAB_REPORT"))
            }
            if (spot.position != null) {
                tabs.add(Tuple3(ForecastPage.WEBCAMS, fragment.getString(R.string.generic_webcams), "TAB_WEBCAMS"))
            }
            if (fragment.resources.getBoolean(R.bool.show_spotmeta_as_tab)) {
                tabs.add(Tuple3(ForecastPage.SPOTMETA, fragment.getString(R.string.spot_details_page_meta_title), "TAB_SPOTINFO"))
            }
            val adapter = SpotPagerAdapter(fragment, spot, tabs, fragment.initialDayOfYear)
            fragment.pagerAdapter = adapter
            val pager: ViewPager2 = fragment.viewPager ?: return
            pager.adapter = adapter
            val tabLayout = root.findViewById<TabLayout>(R.id.tablayout)
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = adapter.getTitle(position) }.attach()
            // A requested page is opened once, then forgotten.
            if (fragment.forecastPage != ForecastPage.NOTGIVEN) {
                for (index in tabs.indices) {
                    if (tabs[index].first == fragment.forecastPage) {
                        pager.setCurrentItem(index, false)
                    }
                }
                fragment.forecastPage = ForecastPage.NOTGIVEN
            }
        }
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
