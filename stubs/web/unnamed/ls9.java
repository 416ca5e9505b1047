package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the SDK's service locator (B is the
 * instance; h.g() the context holder, x the shared service).
 */
public final class ls9 {
    public static final ls9 B = new ls9();
    public final Holder h = new Holder();
    public final vt6 x = new vt6();

    public static final class Holder {
        private final w69 w69 = new w69();

        public w69 g() {
            return w69;
        }
    }
}
