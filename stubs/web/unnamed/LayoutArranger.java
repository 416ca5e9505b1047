/* Stand-in for Compose's Arrangement.Horizontal: places children along a row. */
package unnamed;

public interface LayoutArranger {
    void layoutLtr(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions);

    void layoutBidi(ScreenDensity density, int totalSize, int[] sizes, ReadingDirection layoutDirection, int[] outPositions);
}
