package unnamed;

import java.util.Map;

/**
 * Stand-in for Kotlin's internal kotlin.collections.MapWithDefault (a map made by withDefault) as the
 * decompiled MapUtilsKt reads it: a map that answers a missing key with its default value.
 */
public interface DefaultValueMap extends Map {
    Object defaultValue();
}
