package unnamed;

import java.util.WeakHashMap;

/**
 * Stand-in for a shrinker-merged name: AndroidX core's map of per-view tags (tags, weak on the
 * views), and the registry object an app component provides under the same name.
 */
public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();
}
