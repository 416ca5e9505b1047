/*
 * Holds nine static instances that add no state of their own beyond Comparisons; each field is a
 * separate object created once when the class is initialized.
 */
package unnamed;

/**
 * Distinct shared marker instances.
 */
public final class MarkerTypes extends Comparisons {
    public static final MarkerTypes MARKER_R = new MarkerTypes();
    public static final MarkerTypes MARKER_S = new MarkerTypes();
    public static final MarkerTypes MARKER_T = new MarkerTypes();
    public static final MarkerTypes MARKER_U = new MarkerTypes();
    public static final MarkerTypes MARKER_V = new MarkerTypes();
    public static final MarkerTypes MARKER_W = new MarkerTypes();
    public static final MarkerTypes MARKER_X = new MarkerTypes();
    public static final MarkerTypes MARKER_Y = new MarkerTypes();
    public static final MarkerTypes MARKER_Z = new MarkerTypes();
}
