/*
 * Value wrapper around one string, compared through o45.k and printed via cl2 under the label
 * token.
 */
package unnamed;

import java.util.Arrays;

public final class Token {
    public final String value;

    public Token(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return o45.k(this.value, ((Token) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array, which is 31 plus value.hashCode(), or 31 when value is
        // null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        cl2 s = new cl2(this);
        s.i(this.value, "token");
        return s.toString();
    }
}
