package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

/**
 * Stand-in for NavController as its up navigation reads it (DispatchingClickListener kind 14):
 * the back stack ({@link #stack}), the hosting activity, the count of entries that are no graph,
 * and deep link handling, on a real {@link NavController}.
 */
public final class NavigateUpHandler {
    public final NavStack stack;
    public final Activity activity;
    public boolean deepLinkHandled;

    public NavigateUpHandler(NavController controller, Activity activity) {
        this.stack = new NavStack(controller);
        this.activity = activity;
    }

    public int getBackStackCount() {
        int count = 0;
        for (NavBackStackEntry entry : stack.controller.getCurrentBackStack().getValue()) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    public boolean handleDeepLink(Intent intent) {
        deepLinkHandled = stack.controller.handleDeepLink(intent);
        return deepLinkHandled;
    }
}
