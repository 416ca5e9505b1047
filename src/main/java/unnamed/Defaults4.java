/*
 * Holds one shared ProvidableLocal, built once at class load from a DefaultLocalProvider created
 * with variant byte 28.
 */
package unnamed;

public abstract class Defaults4 {
    public static final ProvidableLocal params;

    static {
        DefaultLocalProvider provider = new DefaultLocalProvider((byte) 28);
        params = new ProvidableLocal(provider, (byte) 0);
    }
}
