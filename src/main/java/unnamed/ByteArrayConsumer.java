/*
 * Adapts a handler to a function over byte arrays: the argument is cast to byte[] and written
 * through the handler with fresh WriteOptions, and the call always returns null.
 */
package unnamed;

public final class ByteArrayConsumer implements ByteArrayFunction {
    public final ByteArrayHandler handler;

    public ByteArrayConsumer(ByteArrayHandler handler, byte kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public final byte kind;

    @Override
    public final Object apply(Object arg) {
        byte[] buf = (byte[]) arg;
        // Only the last write argument depends on kind: false for kind 0, true for every other
        // kind.
        switch (kind) {
            case 0:
                handler.write(new WriteOptions((byte) 9), buf, false);
                break;
            default:
                handler.write(new WriteOptions((byte) 9), buf, true);
                break;
        }

        return null;
    }
}
