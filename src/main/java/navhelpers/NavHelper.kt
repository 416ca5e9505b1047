package navhelpers

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavHelper {
    /** The NavController of the NavHostFragment in the container [containerId] (usable from onCreate on). */
    @JvmStatic
    fun findNavController(activity: FragmentActivity, containerId: Int): NavController =
        (activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
}
