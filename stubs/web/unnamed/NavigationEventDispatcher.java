/* Stand-in for androidx.navigationevent's NavigationEventDispatcher (not served): the handlers registered with it, newest last. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavigationEventDispatcher {
    public final List<NavigationEventHandler> handlers = new ArrayList<>();

    public static void registerHandler(NavigationEventDispatcher dispatcher, NavigationEventHandler handler) {
        dispatcher.handlers.add(handler);
    }
}
