package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The bookkeeping keys of a capped store of values filed in sets under named keys
 * (MultiActionLambda kind 5): how many values are stored and which came last, and where a value
 * is filed.
 */
public final class TagIndex {
    public static final TagKey countKey = new TagKey("count");
    public static final TagKey lastKey = new TagKey("last");

    private TagIndex() {
    }

    /** The key whose set holds the value, or null. */
    public static TagKey lookupKey(TagTable preferences, String value) {
        for (Map.Entry<TagKey, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes the value out of the set it is filed in; the other values stay. */
    public static void removeKey(TagTable preferences, String value) {
        TagKey key = lookupKey(preferences, value);
        if (key != null) {
            Set remaining = new HashSet((Set) preferences.get(key));
            remaining.remove(value);
            preferences.put(key, remaining);
        }
    }
}
