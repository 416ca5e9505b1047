package unnamed;

/**
 * Conversions among px, dp and Sp, derived from getDensity and getFontScale. A zero density makes
 * px-to-dp results infinite or NaN.
 */
public interface DensityConverter {
    /**
     * The density used to convert between pixels and density-independent
     * pixels (dp).
     */
    float getDensity();

    /**
     * The font scale used to convert between Sp and dp.
     */
    float getFontScale();

    /**
     * Converts an Int pixel value to a Float density-independent pixel
     * value, using the current density.
     */
    default float intPxToDp(int px) {
        return px / getDensity();
    }

    /**
     * Converts a pixel value to a density-independent pixel value, using
     * the current density.
     */
    default float pxToDp(float px) {
        return px / getDensity();
    }

    /**
     * Converts a density-independent pixel value to a pixel value, using
     * the current density.
     */
    default float dpToPx(float dp) {
        return dp * getDensity();
    }

    /**
     * Converts a dp value to a pixel value rounded to an int, using the
     * current density. Infinite results map to Integer.MAX_VALUE.
     *
     * @see #dpToPx(float)
     */
    default int dpToRoundedPx(float dp) {
        // Both positive and negative infinity map to Integer.MAX_VALUE, and NaN rounds to 0
        // through Math.round. With density 2.0, 10.3dp gives 20.6px, which rounds to 21.
        float pxValue = dpToPx(dp);
        if (Float.isInfinite(pxValue)) {
            return Integer.MAX_VALUE;
        } else {
            return Math.round(pxValue);
        }
    }

    /**
     * Converts a packed dp size to a packed size in pixels, using the
     * current density. The unspecified value is returned unchanged.
     */
    default long dpSizeToPx(long dpSize) {
        // Width sits in the high 32 bits and height in the low 32, each as raw float bits. The
        // unspecified value skips scaling.
        if (dpSize != 9205357640488583168L) {
            float x = dpToPx(Float.intBitsToFloat((int) (dpSize >> 32)));
            float y = dpToPx(Float.intBitsToFloat((int) (dpSize & 4294967295L)));
            // The mask stops the height bits from sign-extending into the width half.
            return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
        }
        return 9205357640488583168L;
    }

    /**
     * Converts a packed Sp value to a pixel value, using the current
     * density and font scale.
     */
    default float spToPx(long sp) {
        if (!TextUnitTypes.same(TextUnits.typeOf(sp), 4294967296L)) {
            Checks.fail("Only Sp can convert to Px");
        }

        return dpToPx(spToDp(sp));
    }

    /**
     * Converts a density-independent pixel value to a packed Sp value,
     * using the current font scale.
     */
    default long dpToSpPacked(float dp) {
        long result;
        float[] scales = SpDpConverterTable.values;
        // At font scales of 1.03 and above, a per-scale table gives the mapping. A missing entry
        // falls back to dividing by the scale.
        if (getFontScale() >= 1.03F) {
            SpDpConverter p = SpDpConverterTable.forScale(this.getFontScale());
            float sp = p != null ? p.convertDpToSp(dp) : dp / this.getFontScale();
            result = ToolbarWindow.packTextUnit(sp, 4294967296L);
        } else {
            result = ToolbarWindow.packTextUnit(dp / this.getFontScale(), 4294967296L);
        }
        return result;
    }

    /**
     * Converts a packed size in pixels to a packed dp size, using the
     * current density. The unspecified value is returned unchanged.
     */
    default long pxSizeToDpSize(long pxSize) {
        if (pxSize == 9205357640488583168L) {
            return 9205357640488583168L;
        } else {
            float dpx = pxToDp(Float.intBitsToFloat((int) (pxSize >> 32)));
            float dpy = pxToDp(Float.intBitsToFloat((int) (pxSize & 4294967295L)));
            return DpSizes.pack(dpx, dpy);
        }
    }

    /**
     * Converts a pixel value to a packed Sp value, using the current
     * density and font scale.
     */
    default long pxToSpPacked(float px) {
        return dpToSpPacked(pxToDp(px));
    }

    /**
     * Converts a packed Sp value to a density-independent pixel value,
     * using the current font scale.
     */
    default float spToDp(long sp) {
        if (!(TextUnitTypes.same(TextUnits.typeOf(sp), 4294967296L))) {
            Checks.fail("Only Sp can convert to Px");
        }

        float[] scales = SpDpConverterTable.values;
        // This mirrors dpToSpPacked: the table applies from scale 1.03 upward, with a linear
        // fallback when there is no entry.
        if (getFontScale() >= 1.03F) {
            SpDpConverter p = SpDpConverterTable.forScale(getFontScale());
            return p == null ? getFontScale() * TextUnits.valueOf(sp) : p.convertSpToDp(TextUnits.valueOf(sp));
        } else {
            // Below 1.03 the mapping is linear. At scale 1.0 and density 2.0, 14sp becomes 14dp
            // and then 28px.
            return getFontScale() * TextUnits.valueOf(sp);
        }
    }

    /** The same conversion as pxSizeToDpSize, under the name the window size reader calls. */
    default long pxSizeToDp(long pxSize) {
        return pxSizeToDpSize(pxSize);
    }
}
