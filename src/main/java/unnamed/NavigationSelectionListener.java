package unnamed;

import android.view.MenuItem;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Told of the item chosen in a bottom navigation; says whether it handled it. The navigation view's
 * own listener field is private to Material, so the app registers its listener here too
 * ({@link #register}) and TypedAdapter's menu callback finds it by its view ({@link #of}).
 */
public interface NavigationSelectionListener {
    boolean onSelected(MenuItem item);

    Map<View, NavigationSelectionListener> LISTENERS = new WeakHashMap<>();

    static void register(View navigation, NavigationSelectionListener listener) {
        LISTENERS.put(navigation, listener);
    }

    static NavigationSelectionListener of(View navigation) {
        return LISTENERS.get(navigation);
    }
}
