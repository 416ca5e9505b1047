/* Stand-in for a library's holder of a layout orientation (0 horizontal, 1 vertical). */
package unnamed;

public class OrientationHelperFactory {
    public int orientation;

    public OrientationHelperFactory(int orientation) {
        this.orientation = orientation;
    }
}
