package selection

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.galtevia.R
import com.galtevia.main.ActivityMain
import com.google.android.material.navigation.NavigationBarView

/**
 * The main bottom bar ([kind] 28): logs the tap (as the other rendering of the bar does: the map
 * only when it is not shown already, the more tab with "_badge" while its badge is up) and opens
 * the item's section unless it is shown already.
 */
class ItemSelectionHandler(private val kind: Int, private val navController: NavController, private val activity: ActivityMain) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val currentId = navController.currentDestination?.id ?: item.itemId
        val event = when (item.itemId) {
            R.id.main_nav_spots -> "btn_bottombar_spots"
            R.id.main_nav_favorites -> "btn_bottombar_favorites"
            R.id.main_nav_maps -> if (currentId != item.itemId) "btn_bottombar_map" else null
            R.id.menuitem_alerts -> "btn_bottombar_alerts"
            R.id.main_nav_plus ->
                if (activity.bottomBar.findViewById<android.view.View>(item.itemId)?.isActivated == true) "btn_bottombar_more_badge"
                else "btn_bottombar_more"
            else -> null
        }
        event?.let { activity.analyticsService.logEvent(it) }
        return currentId == item.itemId || NavigationUI.onNavDestinationSelected(item, navController)
    }
}
