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
}
