/*
 * Keeps a navigation bar's checked item in step with the NavController: on each destination change
 * it checks the first menu item matching the destination, and unregisters itself once the bar has
 * been collected.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/** Checks the bar item of the section the shown destination belongs to; stops once the bar is gone. */
class NavDestinationMenuListener(
    private val barRef: WeakReference<NavigationBarView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val bar = barRef.get()
        if (bar == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = bar.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // hierarchy runs from the destination up through its parent graphs, so a nested screen
            // still checks its section's item.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
                return
            }
        }
    }
}
