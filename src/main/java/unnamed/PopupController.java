package unnamed;

import android.widget.PopupWindow;

/**
 * A shown popup menu of the app: its window and its menu, which says whether a click on an entry
 * closes it (DispatchingClickListener kinds 1 and 2 dismiss it after the entry's action).
 */
public final class PopupController {
    /** The menu shown: whether clicking an entry closes the popup. */
    public static final class Menu {
        public final boolean closeOnClick;

        public Menu(boolean closeOnClick) {
            this.closeOnClick = closeOnClick;
        }
    }

    public final PopupWindow window;
    public final Menu menu;

    public PopupController(PopupWindow window, Menu menu) {
        this.window = window;
        this.menu = menu;
    }

    public void dismiss() {
        window.dismiss();
    }
}
