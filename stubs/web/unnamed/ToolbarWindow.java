/*
 * Stand-in for an R8-merged class of static library helpers the web calls under this name (and a
 * base that ToolbarWindowCallback extends): Compose's text unit packing, AndroidX BundleCompat's
 * typed parcelable read, and Guava's map equality and map text.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import java.util.Iterator;
import java.util.Map;

public class ToolbarWindow {

    /** A text unit of the given type (bits 32..39) holding value's float bits. */
    public static long packTextUnit(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }

    /** Whether other is a map with the same entries as map. */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        return other instanceof Map && map.entrySet().equals(((Map) other).entrySet());
    }

    /** The map as "{key=value, ...}". */
    public static String mapToString(Map map) {
        StringBuilder text = new StringBuilder().append('{');
        Iterator iterator = map.entrySet().iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!first) {
                text.append(", ");
            }
            first = false;
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.append('}').toString();
    }
}
