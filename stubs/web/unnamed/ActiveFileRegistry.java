/* Stand-in for a registry of files in use by a library's file-backed store (paths that are open, under one lock). */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ActiveFileRegistry {
    public static final Object lock = new Object();
    public static final Set<String> activePaths = new HashSet<>();

    private ActiveFileRegistry() {
    }
}
