package unnamed;

/** Stands in for Compose text's ResourceFont: a font resource with its weight, style (0 normal, 1 italic) and variation settings. */
public class FontEntry {
    public final int resourceId;
    public final FontWeightSpec weight;
    public final int style;
    public final String variationSettings;

    public FontEntry(int resourceId, FontWeightSpec weight, int style, String variationSettings) {
        this.resourceId = resourceId;
        this.weight = weight;
        this.style = style;
        this.variationSettings = variationSettings;
    }

    /** The typeface with this font's variation settings ("'wght' 700, ..."); unchanged when there are none. */
    public android.graphics.Typeface applyVariationSettings(android.graphics.Typeface typeface, android.content.Context context) {
        if (variationSettings == null || variationSettings.isEmpty() || android.os.Build.VERSION.SDK_INT < 26) {
            return typeface;
        }
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(typeface);
        paint.setFontVariationSettings(variationSettings);
        return paint.getTypeface();
    }
}
