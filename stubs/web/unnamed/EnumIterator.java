/* Stand-in for an iterator over an array of values (Kotlin's ArrayIterator), from a merged lambda class. */
package unnamed;

public final class EnumIterator implements java.util.Iterator<Object> {
    private final Object[] values;
    private int index;
    public final byte kind;

    public EnumIterator(Object[] values, byte kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

    @Override
    public Object next() {
        if (index >= values.length) {
            throw new java.util.NoSuchElementException(Integer.toString(index));
        }
        return values[index++];
    }
}
