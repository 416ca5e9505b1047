package com.galtevia.forecast

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galtevia.common.tuples.Tuple3
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot
import unnamed.ForecastSpotFragment
import unnamed.SpotMetaFragment
import unnamed.SpotReportFragment
import unnamed.SpotReportNoDataFragment
import unnamed.WebcamsFragment

/**
 * The pages of the spot screen, one per tab: each tab is (page, title, tag), in the order the
 * screen chose. Forecast and superforecast are the spot's forecast page for the gfs or sfc model
 * (its list, opened on [initialDayOfYear] when it is given, and its local map). Report, webcams and spot info are
 * the spot's pages of those names.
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
            // Past reports; a spot without reports gets the page of its current conditions and info.
            ForecastPage.REPORT -> spotPage(if (spot.features.hasReport) SpotReportFragment() else SpotReportNoDataFragment(), "SPOT")
            ForecastPage.WEBCAMS -> spotPage(WebcamsFragment(), "webcams-fragment/spot")
            else -> spotPage(SpotMetaFragment(), "SPOT") // SPOTMETA
        }
    }

    /** A page that reads the spot from its arguments under [key]. */
    private fun spotPage(page: Fragment, key: String): Fragment {
        val arguments = Bundle()
        arguments.putSerializable(key, spot)
        page.arguments = arguments
        return page
    }

    private fun forecastList(model: ForecastModel): Fragment {
        val arguments = Bundle()
        arguments.putSerializable("SPOT", spot)
        arguments.putSerializable("FORECAST_MODEL", model)
        arguments.putInt("DAY_OF_YEAR", initialDayOfYear)
        val page = ForecastSpotFragment()
        page.arguments = arguments
        return page
    }
}
