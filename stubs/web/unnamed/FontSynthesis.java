package unnamed;

import android.graphics.Typeface;

/**
 * Stands in for Compose text's font synthesis: when the loaded font is lighter than the requested
 * weight or not italic while italic was asked for, the typeface is made bold or italic (synthesis
 * bit 1 allows weight, bit 2 style).
 */
public final class FontSynthesis {
    private FontSynthesis() {
    }

    public static Object synthesize(int synthesis, Object typeface, FontEntry font, FontWeightSpec weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean bold = (synthesis & 1) != 0 && weight.value >= 600 && font.weight.value < 600;
        boolean italic = (synthesis & 2) != 0 && style == 1 && font.style != 1;
        if (!bold && !italic) {
            return typeface;
        }
        int platformStyle = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create((Typeface) typeface, platformStyle);
    }
}
