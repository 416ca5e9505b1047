/* Stand-in for the record a Compose text snapshot carries; built with all defaults (mask 65535) or from given values. */
package unnamed;

public final class StateRecord {
    public final Object[] values;

    public StateRecord(long a, long b, Object c, Object d, Object e, Object f, Object g, long h, Object i,
                       Object j, Object k, long l, Object m, Object n, int defaultsMask) {
        this.values = new Object[]{a, b, c, d, e, f, g, h, i, j, k, l, m, n};
    }
}
