package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's cascading menu popup (CascadingMenuPopup) as its hover handling reads
 * it: the handler that delays submenu opening, the menus shown (outermost first), and whether
 * menus close now rather than animated.
 */
public final class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenuInfo> shownMenus = new ArrayList<>();
    public boolean shouldCloseImmediately;
}
