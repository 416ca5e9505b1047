/*
 * Singleton operation that passes its first two object arguments straight to out.g, casting the
 * second to sh1, and ignores cursor, issuer and context.
 */
package unnamed;

public final class ArgForwardOperation extends g23 {
    public static final ArgForwardOperation INSTANCE = new ArgForwardOperation(0, 2, 1);

    public ArgForwardOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void a(
            final i23 args,
            final mj out,
            final f34 cursor,
            final ms1 issuer,
            final h23 context
    ) {
        // If the second argument is not an sh1, the cast throws ClassCastException before g is
        // called.
        out.g(args.d(0), (sh1) args.d(1));
    }
}
