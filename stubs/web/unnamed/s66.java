package unnamed;

/**
 * Stands in for androidx.core's CamUtils (package-private in androidx.core.content.res): the sRGB to XYZ and XYZ to
 * CAM16 cone matrices and sRGB linearization, as ResourceUtils' copy of the CAM16 conversion reads them.
 */
public final class s66 {
    /** CamUtils.XYZ_TO_CAM16RGB. */
    public static final float[][] c = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    /** CamUtils.SRGB_TO_XYZ. */
    public static final double[][] f = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};

    /** CamUtils.WHITE_POINT_D65. */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};

    private s66() {
    }

    /** CamUtils.linearized: an 8-bit sRGB component as linear light, 0..100. */
    public static float u(int component) {
        float normalized = component / 255.0F;
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4F) * 100.0F;
    }

    /** CamUtils.yFromLStar: relative luminance (0..100) of an L* value. */
    public static float yFromLStar(float lstar) {
        if (lstar > 8.0F) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        return lstar / (24389.0F / 27.0F) * 100.0F;
    }
}
