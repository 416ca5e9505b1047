package unnamed;

import android.view.MenuItem;

/** Stand-in for AppCompat's menu item implementation as its cascading popup names it (AppCompat's MenuItemImpl). */
public interface MenuEntry extends MenuItem {
}
