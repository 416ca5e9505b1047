package unnamed;

import android.graphics.Typeface;

/**
 * The platform typefaces before API 28 (TypedAdapter kind 23 picks it there; AppHelper kind 10
 * serves API 28 and newer): without weighted typefaces, a weight of 600 or more is bold, style 1
 * italic, as Compose's pre-28 loader does.
 */
public final class LegacyAppHelper implements TypefaceProvider {
    public final byte kind;

    public LegacyAppHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Typeface getDefaultTypeface(GenericFamily fontFamily, FontWeightSpec weight, int style) {
        return create("sans-serif", weight, style);
    }

    @Override
    public Typeface getTypeface(FontWeightSpec weight, int style) {
        return create(null, weight, style);
    }

    private static Typeface create(String familyName, FontWeightSpec weight, int style) {
        boolean bold = weight.value >= 600;
        boolean italic = style == 1;
        int androidStyle = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
        if (familyName == null || familyName.length() == 0) {
            return Typeface.defaultFromStyle(androidStyle);
        }
        return Typeface.create(familyName, androidStyle);
    }
}
