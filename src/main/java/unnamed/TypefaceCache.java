package unnamed;

import android.graphics.Typeface;

/** Typefaces made once and kept for later widget updates. */
public final class TypefaceCache {
    public static Typeface boldSansSerif;

    private TypefaceCache() {
    }
}
