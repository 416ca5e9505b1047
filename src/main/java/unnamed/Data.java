/*
 * Holds string-keyed values in a HashMap and compares them by content, treating Object[] values by
 * their elements, so instances holding equal arrays are equal and hash alike. Both constructors
 * copy the given map, so later changes to the source map do not reach the instance. The copy is
 * shallow, and the public values map itself stays mutable. EMPTY is built once from an empty map.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A simple data container that hosts a map of key-value pairs with String keys.
 */
public final class Data {

    /**
     * An empty Data object.
     */
    public static final Data EMPTY;

    /**
     * Filled from a copy, so a LinkedHashMap argument's insertion order is not kept.
     */
    public final HashMap<String, Object> values;

    static {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Data data = new Data(map);
        EMPTY = data;
    }

    /**
     * Constructs a new instance by copying another Data object.
     *
     * @param other The Data object being copied.
     */
    public Data(final Data other) {
        // Throws NullPointerException on a null argument before copying.
        other.getClass();
        values = new HashMap<>(other.values);
    }

    /**
     * Constructs a new instance using a {@code Map<String, Object>}.
     */
    public Data(final LinkedHashMap<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /**
     * Returns null both for an absent key and for a value that is not a String.
     */
    public final String getString(final String key) {
        final Object obj = values.get(key);
        if (obj instanceof String) {
            return (String) obj;
        } else {
            return null;
        }
    }

    /**
     * True only for a non-null String value; null values and absent keys give false.
     */
    public final boolean hasString(final String key) {
        final Object obj = values.get(key);
        if (obj != null) {
            final Class<?> objClass = obj.getClass();
            return String.class.isAssignableFrom(objClass);
        }
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || Data.class != o.getClass()) return false;
        // With equal key sets, looping over this side's keys covers both sides.
        if (!Objects.equals(values.keySet(), ((Data) o).values.keySet())) return false;

        boolean entryValueEquals;
        for (String key : this.values.keySet()) {

            final Object lhs = values.get(key);
            final Object rhs = ((Data) o).values.get(key);

            if (lhs != null && rhs != null) {
                // Arrays compare by deep content; an array against a non-array falls to equals.
                if (lhs instanceof Object[] && rhs instanceof Object[]) {
                    entryValueEquals = Arrays.deepEquals((Object[]) lhs, (Object[]) rhs);
                } else {
                    entryValueEquals = lhs.equals(rhs);
                }
            } else {
                // Reached when either side is null; equal only if both are.
                entryValueEquals = lhs == rhs;
            }

            if (!entryValueEquals) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        // Calculate the hash code based on its values
        for (final Map.Entry<String, Object> entry : values.entrySet()) {

            final Object entryValue = entry.getValue();

            final int entryValueHash;
            if (entryValue instanceof Object[]) {
                final String entryKey = entry.getKey();
                final int entryKeyHash = Objects.hashCode(entryKey);
                final int entryValueHashOfValue = Arrays.deepHashCode((Object[]) entryValue);
                // Like Map.Entry.hashCode (key hash XOR value hash), but with the array's deep
                // hash so equal arrays hash alike.
                entryValueHash = (entryKeyHash ^ entryValueHashOfValue);
            } else entryValueHash = entry.hashCode();

            result += entryValueHash;
        }
        // Summing entry hashes keeps the result independent of iteration order.
        return result * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Data {");
        // Entries as "key : value", arrays by their content, separated by ", ".
        String separator = "";
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            sb.append(separator).append(entry.getKey()).append(" : ")
                    .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            separator = ", ";
        }
        return sb.append("}").toString();
    }
}
