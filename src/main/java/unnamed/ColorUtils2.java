package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour blending for the map's report labels. */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    /** color mixed into base by ratio (1 gives color, 0 gives base). */
    public static int blend(int color, float ratio, int base) {
        return ColorUtils.blendARGB(base, color, ratio);
    }
}
