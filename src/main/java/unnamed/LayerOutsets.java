/*
 * Value type for left, top, right and bottom outsets in which every side is the constant 0.
 * equals, hashCode and toString therefore read no instance state, and INSTANCE is the one shared
 * instance.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets INSTANCE;

    static {
        LayerOutsets outsets = new LayerOutsets();
        // The non-negative check runs once, at class load, before INSTANCE is published.
        if (xr0.a(0.0F, 0.0F) < 0 || xr0.a(0.0F, 0.0F) < 0 || xr0.a(0.0F, 0.0F) < 0 || xr0.a(0.0F, 0.0F) < 0) {
            zt1.a("Layer outsets must be non-negative");
        }
        INSTANCE = outsets;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayerOutsets)) return false;
        // Any other LayerOutsets passes the type check and reaches the same four constant
        // comparisons, so the result never depends on o's fields.
        return xr0.b(0.0F, 0.0F) && xr0.b(0.0F, 0.0F) && xr0.b(0.0F, 0.0F) && xr0.b(0.0F, 0.0F);
    }

    @Override public final int hashCode() {
        // Folds the sides' hashes with multiplier 31 through hashStep, then adds the last side's
        // hash.
        int result = CommonHelpers.hashStep(CommonHelpers.hashStep(Float.hashCode(0.0F) * 31, 0.0F, 31), 0.0F, 31);
        return Float.hashCode(0.0F) + result;
    }

    @Override public final String toString() {
        String left = xr0.c(0.0F);
        String top = xr0.c(0.0F);
        String right = xr0.c(0.0F);
        String bottom = xr0.c(0.0F);
        return CommonHelpers.finishBuilder(CommonHelpers.startBuilder("LayerOutsets(left=", left, ", top=", top, ", right="),
                right, ", bottom=", bottom, ")");
    }
}
