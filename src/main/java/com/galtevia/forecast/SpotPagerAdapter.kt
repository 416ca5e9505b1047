package com.galtevia.forecast

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galtevia.R
import com.galtevia.common.tuples.Tuple3
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot

/**
 * The pages of the spot screen, one per tab: each tab is (page, title, tag), in the order the
 * screen chose. Forecast and superforecast are the forecast list of the spot for the gfs or sfc
 * model; the list opens on [initialDayOfYear] when it is given.
 */
class SpotPagerAdapter(
    fragment: Fragment,
    private val spot: Spot,
    private val tabs: List<Tuple3<ForecastPage, String, String>>,
    private val initialDayOfYear: Int,
) : FragmentStateAdapter(fragment) {

    fun getPage(position: Int): ForecastPage? = tabs.getOrNull(position)?.first

    fun getTitle(position: Int): String? = tabs.getOrNull(position)?.second

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position].first) {
            ForecastPage.FORECAST -> forecastList(ForecastModel.GFS)
            ForecastPage.SUPERFORECAST -> forecastList(ForecastModel.SFC)
            // The report, webcam and spot info pages are not in the build yet.
            else -> PageNotInBuildFragment()
        }
    }

    /** The page of a tab whose screen is not in this build: it says so. */
    class PageNotInBuildFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                setText(R.string.spot_page_not_in_build)
            }
    }

    private fun forecastList(model: ForecastModel): Fragment {
        val arguments = Bundle()
        arguments.putSerializable("SPOT", spot)
        arguments.putSerializable("BUNDLE_MODELTYPE", model)
        arguments.putInt("DAY_OF_YEAR", initialDayOfYear)
        val page = FragmentSpotForecastList()
        page.arguments = arguments
        return page
    }
}
