package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R
import com.galtevia.data.ForecastPage

/**
 * Navigation from the spot search to the spot screen. The arguments carry the keys the spot
 * screen reads: spotId, forecastPage, keyword and initialDayOfYear.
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

    override val actionId: Int = R.id.action_search_to_spot

    override val arguments: Bundle
        get() = ForecastPageRequest.spotArguments(spotId, forecastPage, null, -1)
}
