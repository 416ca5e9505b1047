package unnamed;

/** Stand-in for AppCompat's record of a menu its cascading popup shows (CascadingMenuInfo): the menu and its position. */
public final class ShownMenuInfo {
    public final PopupMenuModel menu;
    public final int position;

    public ShownMenuInfo(PopupMenuModel menu, int position) {
        this.menu = menu;
        this.position = position;
    }
}
