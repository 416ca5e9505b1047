package unnamed;

/** Stands in for Compose text's TypefaceRequest: family, weight, style and synthesis of a wanted typeface. */
public class TypefaceRequest {
    public final FontSource source;
    public final FontWeightSpec weight;
    public final int style;
    public final int synthesis;

    public TypefaceRequest(FontSource source, FontWeightSpec weight, int style, int synthesis) {
        this.source = source;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
