package selection

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.galtevia.main.ActivityMain
import com.google.android.material.navigation.NavigationBarView

/** The main bottom bar ([kind] 28): opens the item's section and logs which one. */
class ItemSelectionHandler(private val kind: Int, private val navController: NavController, private val activity: ActivityMain) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val opened = NavigationUI.onNavDestinationSelected(item, navController)
        if (opened) activity.analyticsService.logEvent("bottom_nav_" + activity.resources.getResourceEntryName(item.itemId))
        return opened
    }
}
