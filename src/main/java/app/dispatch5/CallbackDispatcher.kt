package app.dispatch5

import androidx.navigation.fragment.NavHostFragment
import app.widget2.ForecastModelSettings
import com.galtevia.data.HomeSpot
import com.galtevia.favorites.FragmentChooseHomeSpotModel

/**
 * kind 9: the model chosen on [FragmentChooseHomeSpotModel] makes the spot the home spot: it goes
 * back as "home_spot" to the favorites list (the entry below the two choosing screens).
 */
class CallbackDispatcher(private val fragment: FragmentChooseHomeSpotModel, private val kind: Int) :
    (ForecastModelSettings) -> Unit {
    override fun invoke(item: ForecastModelSettings) {
        val nav = NavHostFragment.findNavController(fragment)
        val chooser = nav.previousBackStackEntry ?: return
        nav.popBackStack(chooser.destination.id, true)
        nav.currentBackStackEntry?.savedStateHandle?.set("home_spot", HomeSpot(fragment.spot.spotId, item.forecastModel))
    }
}
