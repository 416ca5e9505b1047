/* Stand-in for Compose's platform typeface loader (PlatformTypefaces), merged into AppHelper. */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface getDefaultTypeface(GenericFamily fontFamily, FontWeightSpec weight, int style);

    Typeface getTypeface(FontWeightSpec weight, int style);
}
