package unnamed;

import java.util.Map;

/**
 * Stand-in for Kotlin's internal kotlin.collections.EmptyMap as the decompiled MapUtilsKt (a copy of
 * the stdlib's MapsKt) names it: INSTANCE is the stdlib's own shared read-only empty map.
 */
public final class EmptyReadOnlyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyReadOnlyMap() {
    }
}
