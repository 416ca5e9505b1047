/*
 * Joins a list into one string, with optional separator and transform defaults picked by a bit
 * mask, and throws standard exceptions with a given message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class ListJoinUtils {
    // Bit 0 of the mask selects the default separator, bit 5 drops the transform.
    public static String joinToString(List list, String seperator, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            seperator = ", ";
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            int next = count + 1;
            // The separator goes before every element but the first, so a, b and c with mask 1
            // give a, b, c.
            if (count > 0) {
                sb.append(seperator);
            }
            if (transform != null) {
                // The transform's result is cast to CharSequence, so the transform must return
                // text.
                sb.append((CharSequence) transform.invoke(obj));
            } else {
                // Null elements count as text, and StringBuilder appends a null CharSequence as
                // the word null.
                boolean isText = true;
                if (obj != null) {
                    isText = obj instanceof CharSequence;
                }
                if (isText) {
                    sb.append((CharSequence) obj);
                } else if (obj instanceof Character) {
                    sb.append(((Character) obj).charValue());
                } else {
                    sb.append(obj.toString());
                }
            }
            count = next;
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Declared to return Void so a call can stand where a value is expected; it always throws.
     */
    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
