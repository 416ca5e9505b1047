package mainscreen

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galtevia.main.ActivityMain

/** Logs each screen the main navigation shows (by its label) and counts it as a screen view. */
class DestinationListener(private val activity: ActivityMain) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.analyticsService.log("destination: " + (destination.label ?: destination.id.toString()))
        activity.screenViewsCountService.registerScreenView()
    }
}
