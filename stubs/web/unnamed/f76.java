package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the flag reader (c.a(flag) reads a
 * flag's value; no remote values here, so the flag's default).
 */
public final class f76 {
    public static final f76 e = new f76();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(ef6 flag) {
            return flag.defaultValue;
        }
    }
}
