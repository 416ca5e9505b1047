package badges

import android.view.View
import com.google.android.material.navigation.NavigationBarView

/** Badges on the items of the bottom bar. */
object BadgeViews {
    /** Shows a badge on the item [itemId] and returns the item's view, or null when the bar has no such item. */
    @JvmStatic
    fun showBadge(bar: NavigationBarView, itemId: Int): View? {
        if (bar.menu.findItem(itemId) == null) return null
        bar.getOrCreateBadge(itemId).isVisible = true
        return bar.findViewById(itemId)
    }

    @JvmStatic
    fun removeBadge(bar: NavigationBarView, itemId: Int) {
        if (bar.menu.findItem(itemId) != null) bar.removeBadge(itemId)
    }
}
