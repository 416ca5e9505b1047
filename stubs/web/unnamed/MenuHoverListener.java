package unnamed;

import android.view.MenuItem;

/**
 * Stand-in for AppCompat's menu item hover listener (MenuItemHoverListener) as the merged
 * DispatchHolder implements it: hovering an item schedules the opening of its submenu, leaving
 * the menu cancels that.
 */
public interface MenuHoverListener {
    void scheduleNavigation(PopupMenuModel parent, MenuEntry entry);

    void onHoverExit(PopupMenuModel menu, MenuItem item);
}
