/* Stand-in for a library's holder of its default provider (ValueHolder's get role reads it before resolving). */
package unnamed;

public final class Providers {
    public static final Object DEFAULT = new Object();

    private Providers() {
    }
}
