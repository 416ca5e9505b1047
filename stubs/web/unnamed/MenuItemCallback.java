package unnamed;

import android.view.MenuItem;

/**
 * Stand-in for AppCompat's menu callback (MenuBuilder.Callback) as Material's navigation bar
 * implements it in the merged TypedAdapter: an item was selected; the menu's mode changed.
 */
public interface MenuItemCallback {
    boolean onNavigationItemSelected(MenuSession session, MenuItem item);

    void onSessionChanged(MenuSession session);
}
