package unnamed;

import java.util.Arrays;

/**
 * Named set of byte arrays with lock-free appends. Equality is by content, so duplicate contents
 * are stored once.
 */
public final class NamedByteArrays implements Comparable {

    public final String name;
    // holds a byte[] or a byte[][]; looked up by its name "b" for the field offset
    public volatile Object b;

    public NamedByteArrays(String name, byte[] data) {
        this.name = name;
        this.b = data;
    }

    /**
     * One value stays a bare byte[], and a second distinct value switches the field to byte[][].
     * Values are only appended, never removed.
     */
    public final void addValue(final byte[] value) {

        // the scan position is kept when a swap has to be retried
        int index = 0;
        while (true) {

            Object oldValue = b;
            byte[][] newValues;

            if (oldValue instanceof byte[]) {

                byte[] oldByteValues = (byte[]) oldValue;
                if (Arrays.equals(value, oldByteValues)) {
                    return;
                } else {

                    // not equal, create byte[][] with old and new value
                    newValues = new byte[2][];
                    newValues[0] = oldByteValues;
                    index = 1;
                    newValues[1] = value;
                }
            } else {

                // check if value is already in array
                byte[][] oldByteValues = (byte[][]) oldValue;
                // Entries before index were compared on an earlier pass. Arrays only grow by
                // appending, so those entries need no second look.
                for (; index < oldByteValues.length; index += 1) {
                    if (Arrays.equals(value, oldByteValues[index])) {
                        return; // already contained
                    }
                }

                // insert at end
                newValues = Arrays.copyOf(oldByteValues, oldByteValues.length + 1);
                newValues[oldByteValues.length] = value;
            }

            // retry the swap while the field still holds the value read above
            while (true) {
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(this,
                                                             VALUE_OFFSET,
                                                             oldValue,
                                                             newValues))
                    return;

                // A changed field means another thread added a value, so the loop breaks out to
                // rebuild from the new contents.
                if (UnsafeHolder.UNSAFE.getObjectVolatile(this,
                                                          VALUE_OFFSET) != oldValue)
                    break;
            }
        }
    }

    public static final long VALUE_OFFSET;

    static {
        try {
            // The offset is resolved once, and any reflection failure is rethrown unchanged from
            // the static initializer.
            VALUE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(
                    NamedByteArrays.class.getDeclaredField("b"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * other must be a String, which is compared with name; any other type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        return name.compareTo((String) other);
    }

    // rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
