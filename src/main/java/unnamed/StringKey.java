/*
 * Option value wrapping one string, compared by that string.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey implements ClientOptions {
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof StringKey)) {
            return false;
        }
        StringKey other = (StringKey) object;
        return ResponseConverter.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null value, as in EMPTY, hashes to 31, and a value v
        // hashes to 31 + v.hashCode().
        return Arrays.hashCode(new Object[]{this.value});
    }
}
