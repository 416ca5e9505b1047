package unnamed;

import android.graphics.Typeface;
import android.os.Build;

/** Stands in for Compose text's platform typefaces: the default or a named family at a weight and style. */
public class TypefaceFactory {
    public Typeface createDefault(FontWeightSpec weight, int style) {
        return create(Typeface.DEFAULT, weight, style);
    }

    public Typeface createFromFile(FileSource source, FontWeightSpec weight, int style) {
        return create(Typeface.create(source.name, Typeface.NORMAL), weight, style);
    }

    private static Typeface create(Typeface family, FontWeightSpec weight, int style) {
        boolean italic = style == 1;
        if (Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(family, weight.value, italic);
        }
        int platformStyle = (weight.value >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create(family, platformStyle);
    }
}
