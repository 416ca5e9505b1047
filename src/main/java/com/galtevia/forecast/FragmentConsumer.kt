package com.galtevia.forecast

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galtevia.R
import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.ApiResult
import com.galtevia.data.Label
import com.galtevia.data.WeatherWarningAPIResult
import io.reactivex.rxjava3.functions.Consumer
import unnamed.DispatchingClickListener
import unnamed.ScreenInfo

/**
 * Values the forecast list receives, told apart by kind: 0 the forecast failed to load, 1 the
 * page is shown and alive, 2 the page was shown or hidden, 3 the spot's weather warnings, 4
 * whether the user has the pro features, 5 a forecast time chosen by scrolling the list.
 */
class FragmentConsumer(private val fragment: FragmentSpotForecastList, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val f = fragment
        when (kind) {
            0 -> {
                f.progressIndicator.hide("KEY_PROGRESS_FORECAST")
                FragmentSpotForecastList.updateEmptyState(f, value as? GalteviaException)
            }
            // The app's interstitial ads are not in this build (the ads stand-in shows banners only).
            1 -> Unit
            2 -> if (value as Boolean) {
                val screenName = if (f.forecastModel.isSuperforecast) "Superforecast" else "Forecast"
                f.analyticsService.logScreenView(f, screenName, ScreenInfo("forecast"), f.spot)
                if (f.warningsPanel?.visibility == View.VISIBLE) {
                    f.analyticsService.logEvent("weatherwarnings_impression", null, null, f.spot.spotId)
                }
            }
            3 -> showWarnings(value as ApiResult<*>)
            4 -> showUpsell(!(value as Boolean))
            5 -> f.dayOfYear = (value as HorizonSelection).dayOfYear
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }

    /** The warnings strip: headlines, level symbol and hazard. */
    private fun showWarnings(result: ApiResult<*>) {
        val f = fragment
        val warnings = result.data as WeatherWarningAPIResult?
        val summary = warnings?.summary
        val panel = f.warningsPanel ?: return
        if (summary != null) {
            panel.findViewById<TextView>(R.id.text_view_headline1)?.text = summary.headline1
            panel.findViewById<TextView>(R.id.text_view_headline2)?.text = summary.headline2
            val symbolLevel = summary.label.toImageLevel()
            panel.findViewById<ImageView>(R.id.warning_symbol_background)?.setImageLevel(symbolLevel)
            panel.findViewById<ImageView>(R.id.warning_hazard_icon)?.let {
                it.setImageLevel(summary.hazardType.ordinal)
                // White on a red symbol, black on the others.
                it.imageTintList = ColorStateList.valueOf(if (summary.label == Label.RED) -0x1 else -0x1000000)
                it.translationY = if (symbolLevel == 0) 0f else Resources.getSystem().displayMetrics.density * 2f
            }
            // A tap opens the warnings dialog.
            panel.setOnClickListener(DispatchingClickListener(f, warnings, 8.toByte()))
        }
        f.hasWarningsPanel = summary != null
        (f.parentFragment as ForecastListener?)?.showPage(
            f.resources.getDimension(
                if (f.hasWarningsPanel) R.dimen.forecast_add_button_with_weather_warnings_margin else R.dimen.forecast_add_button_margin
            ).toInt()
        )
        panel.visibility = if (f.hasWarningsPanel) View.VISIBLE else View.GONE
        if (f.hasWarningsPanel && f.isResumed) {
            f.analyticsService.logEvent("weatherwarnings_impression", null, null, f.spot.spotId)
        }
    }

    /** The superforecast is one of the pro features: without them its page offers them instead of the list. */
    private fun showUpsell(locked: Boolean) {
        val f = fragment
        val overlay = f.overlayFrame ?: return
        val show = locked && f.forecastModel.isSuperforecast
        overlay.visibility = if (show) View.VISIBLE else View.GONE
        f.forecastViewHolder.recyclerView.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }
}
