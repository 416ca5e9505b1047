/*
 * Abstract base whose subclasses test a c2 item and build a qd0 array from one.
 */
package unnamed;

public abstract class Filter {
    public abstract qd0[] createItems(c2 item);
    public abstract boolean matches(c2 item);
}
