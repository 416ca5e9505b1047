/* Stand-in for Color constants, as packed ARGB values in the high 32 bits (Compose's Color.Black) (Compose's vector graphics (androidx.compose.ui.graphics.vector), copied into AppUtils2's icon builder). */
package unnamed;

public final class ColorPalette {
    public static final long BLACK = 0xFF000000L << 32;

    private ColorPalette() {
    }
}
