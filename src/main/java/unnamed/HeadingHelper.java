package unnamed;

/** Compass headings in degrees: which are valid, and the sector (of sixteen) a heading falls in. */
public final class HeadingHelper {

    private HeadingHelper() {
    }

    /** 0 to 360 inclusive; 360 lands in the same sector as 0. */
    public static boolean isValidHeading(Integer num) {
        return num != null && 0 <= num && num < 361;
    }

    /**
     * Maps a heading to one of 16 compass sectors of 22.5 degrees (1 is north, 5 east), rounded to the
     * nearest; 998 maps to 17, anything else invalid to 0.
     */
    public static int toHeadingCode(Integer num) {
        if (num == null || !isValidHeading(num)) {
            return num != null && num == 998 ? 17 : 0;
        }
        return ((num * 4 + 45) / 90) % 16 + 1;
    }
}
