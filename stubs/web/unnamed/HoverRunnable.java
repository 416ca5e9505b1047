package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's delayed submenu opening of a hovered item (CascadingMenuPopup's hover
 * runnable): closes the menu shown after the hovered one at once, then opens the item's submenu
 * without closing the menus.
 */
public final class HoverRunnable implements Runnable {
    public final DispatchHolder owner;
    public final ShownMenuInfo next;
    public final MenuEntry entry;
    public final PopupMenuModel parent;
    public final byte kind;

    public HoverRunnable(DispatchHolder owner, ShownMenuInfo next, MenuEntry entry, PopupMenuModel parent, byte kind) {
        this.owner = owner;
        this.next = next;
        this.entry = entry;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) owner.target;
        if (next != null) {
            popup.shouldCloseImmediately = true;
            next.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (entry.isEnabled() && entry.hasSubMenu()) {
            parent.performItemAction(entry, MenuBuilder.FLAG_PERFORM_NO_CLOSE);
        }
    }
}
