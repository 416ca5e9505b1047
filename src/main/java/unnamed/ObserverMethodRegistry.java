/*
 * Stores a map from e20 entries to m62 values and builds its inverse, so every entry registered
 * for one m62 can be fetched as a list. invokeObservers then calls each entry's reflective Method
 * on an observer, with the arguments chosen by the entry's field a.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverMethodRegistry {

    public final HashMap<e20, m62> observerMethods;
    public final HashMap<m62, List<e20>> methodsByEvent;


    public ObserverMethodRegistry(HashMap<e20, m62> observerMethods) {
        // The given map is stored by reference; methodsByEvent reflects its contents only as they
        // are at construction.
        this.observerMethods = observerMethods;
        methodsByEvent = new HashMap<>();

        // invert observer methods map so that event is key
        for (final Map.Entry<e20, m62> entry : observerMethods.entrySet()) {
            m62 e = entry.getValue();
            List<e20> methods = methodsByEvent.get(e);
            if (methods == null) {
                methods = new ArrayList<>();
                methodsByEvent.put(e, methods);
            }
            // Order within each list follows HashMap iteration order, which is unspecified.
            methods.add(entry.getKey());
        }
    }

    public static void invokeObservers(List<e20> methods, x62 target, m62 event, w62 observer) {
        if (methods == null) return;

        // Iterates from last to first: with entries [A, B], B is called before A.
        for (int i = methods.size() - 1; i >= 0; --i) {
            final e20 om = methods.get(i);
            final Method m = om.b;
            try {
                // Field a sets the arity: 0 passes no arguments, 1 passes target, and 2 passes
                // target and event; any other value skips that method without error.
                switch (om.a) {
                    case 0:
                        m.invoke(observer, null);
                        break;
                    case 1:
                        m.invoke(observer, target);
                        break;
                    case 2:
                        m.invoke(observer, target, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                ErrorLogger.logError("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e) {
                Logger3.log(e);
                return;
            }
        }
    }
}
