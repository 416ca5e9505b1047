/*
 * Byte output carrying one fixed byte, passed to the base class; self() returns the same instance.
 */
package unnamed;

public final class ByteLiteral extends ByteOutput
{
    @Override
    public final ByteOutput self() {
        return this;
    }

    public ByteLiteral(final byte b) {
        super(b);
    }
}
