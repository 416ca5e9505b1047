/*
 * Immutable width, height and fixed flag; the two constructors differ only in argument order.
 */
package unnamed;

public final class Dimensions {
    /**
     * Zero size, not fixed.
     */
    public static final Dimensions EMPTY = new Dimensions(0, 0, false);
    public final boolean fixed;

    public final int height;

    public final int width;

    public Dimensions(int width, int height, boolean fixed) {
        this.fixed = fixed;
        this.width = width;
        this.height = height;
    }

    public Dimensions(int width, boolean fixed, int height) {
        this.width = width;
        this.fixed = fixed;
        this.height = height;
    }
}
