package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot
import navargs.SpotForecastArgs

/**
 * Navigation from a favorite to the spot screen on a page and day of year (-1 for none); the spot
 * goes along, so the screen can show it before it has loaded.
 */
data class ForecastPageRequest(
    val spotId: String,
    val forecastPage: ForecastPage,
    val initialDayOfYear: Int,
    val spot: Spot?
) : NavDirections {

    override val actionId: Int = R.id.action_global_fragmentSpot

    override val arguments: Bundle
        get() = SpotForecastArgs(spotId, forecastPage, spot?.keyword, initialDayOfYear, spot).toBundle()
}
