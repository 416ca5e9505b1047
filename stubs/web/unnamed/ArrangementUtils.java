/* Stand-in for Compose's Arrangement.placeCenter: children side by side in the middle of the space. */
package unnamed;

public final class ArrangementUtils {
    private ArrangementUtils() {
    }

    public static void placeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2f;
        if (!reverse) {
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = Math.round(current);
                current += sizes[i];
            }
        } else {
            for (int i = sizes.length - 1; i >= 0; i--) {
                outPositions[i] = Math.round(current);
                current += sizes[i];
            }
        }
    }
}
