package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * A typeface lookup (DispatchLambda kind 21): the font family (null for the platform default), the
 * weight, the style and synthesis flags as Compose's FontStyle/FontSynthesis values, and the font
 * loader's cache key.
 */
public final class TypefaceQuery {
    public final FontFamily fontFamily;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public TypefaceQuery(FontFamily fontFamily, FontWeight weight, int style, int synthesis, Object cacheKey) {
        this.fontFamily = fontFamily;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }
}
