/*
 * Shared zero-arity function object whose invoke always returns Boolean.TRUE, for use wherever an
 * always-true callback is expected.
 */
package unnamed;

public final class AlwaysTrue extends w12 implements oh1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue(0);

    public AlwaysTrue(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
