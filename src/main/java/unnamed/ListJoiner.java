package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The Kotlin collection helpers R8 merged into one class (kotlin.collections.CollectionsKt), as
 * the app's decompiled code calls them. The joinToString forms take a bit mask of the arguments
 * left at their defaults (bit 0 separator ", ", 1 prefix "", 2 postfix "", 3 limit -1,
 * 4 truncated "...", 5 transform none).
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    /** joinToString under its shipped name. */
    public static String q0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    /** The items in lists of {@code size} (the last may be shorter). */
    public static List partition(int size, Iterable items) {
        return CollectionsKt.chunked(items, size);
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static List dropFirst(List items) {
        return CollectionsKt.drop(items, 1);
    }

    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static Collection addAllTo(Iterable items, Collection destination) {
        for (Object item : items) {
            destination.add(item);
        }
        return destination;
    }
}
