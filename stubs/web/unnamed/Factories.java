/* Stand-in for a library's component factory mode (ValueHolder's create role reads it). */
package unnamed;

public final class Factories {
    public static final int MODE = 0;

    private Factories() {
    }
}
