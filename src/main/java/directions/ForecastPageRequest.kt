package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot

/**
 * Navigation from a favorite to the spot screen on a given page and day of year (-1 for none).
 * The spot's keyword goes along, so the screen can name the spot before it has loaded.
 */
data class ForecastPageRequest(
    val spotId: String,
    val forecastPage: ForecastPage,
    val initialDayOfYear: Int,
    val spot: Spot?
) : NavDirections {

    override val actionId: Int = R.id.action_favorites_to_spot

    override val arguments: Bundle
        get() = spotArguments(spotId, forecastPage, spot?.keyword, initialDayOfYear)

    companion object {
        fun spotArguments(spotId: String?, forecastPage: ForecastPage, keyword: String?, initialDayOfYear: Int): Bundle {
            val result = Bundle()
            result.putString("spotId", spotId)
            result.putSerializable("forecastPage", forecastPage)
            result.putString("keyword", keyword)
            result.putInt("initialDayOfYear", initialDayOfYear)
            return result
        }
    }
}
