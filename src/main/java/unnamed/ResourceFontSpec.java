/*
 * Value describing a font taken from a resource id, with weight, style and loading strategy;
 * equals, hashCode and toString are all built from these four fields.
 */
package unnamed;

public final class ResourceFontSpec {

    public ResourceFontSpec(int resId, FontWeight weight, int style, LoadingStrategy loadingStrategy) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.loadingStrategy = loadingStrategy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceFontSpec)) {
            return false;
        }
        ResourceFontSpec spec = (ResourceFontSpec) other;
        // Weight goes through ArgumentChecks.areEqual while loadingStrategy.equals is called
        // directly, so loadingStrategy must be non-null here and in hashCode, which also reads
        // weight.value.
        return resId == spec.resId
                && ArgumentChecks.areEqual(weight, spec.weight)
                && style == spec.style
                && loadingStrategy.equals(spec.loadingStrategy);
    }

    @Override
    public final int hashCode() {
        return loadingStrategy.value.hashCode() + HashUtils.combine(0,
                HashUtils.combine(style, ((resId * 31) + weight.value) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Style 0 prints Normal and 1 prints Italic; any other number, such as 2, prints Invalid.
        String styleText = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        return ProtoUtil.buildString(new StringBuilder("ResourceFont(resId=").append(resId).append(", weight=").append(weight)
                .append(", style="), styleText, ", loadingStrategy=" + loadingStrategy + ")");
    }

    public final int resId;

    public final FontWeight weight;

    public final int style;

    public final LoadingStrategy loadingStrategy;
}
