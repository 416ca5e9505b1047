/*
 * Iterates over a StringValue in one of two modes chosen by type. Type 0 yields each index as a
 * string, and any other type yields each character as a one-character string. Both modes move
 * index forward by one per call and re-read the string's length on every call, so they stop at its
 * current length.
 */
package unnamed;

import java.util.Iterator;

public final class StringCharIterator implements Iterator {
    public int index;
    public final StringValue source;
    /**
     * Selects the mode. Only 0 yields indices, and every other value yields characters.
     */
    public final byte type;

    public StringCharIterator(StringValue source, byte type) {
        this.type = type;
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                StringValue src = this.source;
                int length = src.value.length();
                int i = this.index;
                return i < length;
            default:
                StringValue src2 = this.source;
                int length2 = src2.value.length();
                int i2 = this.index;
                if (i2 + 0 < length2) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                StringValue src = this.source;
                int length = src.value.length();
                int i = this.index;
                if (i < length) {
                    this.index = i + 1;
                    // Example: for "ab" this mode yields "0" then "1".
                    return new StringValue(String.valueOf(i));
                }
                // On exhaustion the error reporter is called, and null comes back only if that
                // call returns normally.
                ErrorReporter.reportNoSuchElement();
                return null;
            default:
                StringValue src2 = this.source;
                int length2 = src2.value.length();
                int i2 = this.index + 0;
                if (i2 < length2) {
                    String str = src2.value;
                    this.index = i2 + 1;
                    // Example: for "ab" this mode yields "a" then "b".
                    return new StringValue(String.valueOf(str.charAt(i2)));
                }
                ErrorReporter.reportNoSuchElement();
                return null;
        }
    }
}
