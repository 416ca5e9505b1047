package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R
import com.galtevia.data.ForecastPage
import navargs.SpotForecastArgs

/**
 * Navigation from the spot search to the spot screen; the search sets the spot and the page.
 */
class ActionSearchToSpot : NavDirections {
    private var spotId: String? = null
    private var forecastPage: ForecastPage = ForecastPage.NOTGIVEN

    fun setSpotId(spotId: String?): ActionSearchToSpot {
        this.spotId = spotId
        return this
    }

    fun setForecastPage(forecastPage: ForecastPage): ActionSearchToSpot {
        this.forecastPage = forecastPage
        return this
    }

    override val actionId: Int = R.id.action_global_fragmentSpot

    override val arguments: Bundle
        get() = SpotForecastArgs(spotId, forecastPage, null, -1, null).toBundle()
}
