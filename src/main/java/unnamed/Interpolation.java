package unnamed;

/**
 * Blends two neighbouring forecast hours into an hour between them (MultiRoleHelper's hourly
 * filling): k weights the earlier value and l the later one, k + l = 1. A value missing on either
 * side stays missing.
 */
public final class Interpolation {

    private Interpolation() {
    }

    public static Float lerp(Float first, Float second, float k, float l) {
        if (first == null || second == null) {
            return null;
        }
        return first * k + second * l;
    }

    /**
     * Directions in degrees blend the short way round the compass: 350 and 10 at equal weight give
     * 0, not 180. The result is rounded to whole degrees in 0..359.
     */
    public static Integer lerpInt(Integer first, Integer second, float k, float l) {
        if (first == null || second == null) {
            return null;
        }
        float delta = ((second - first) % 360 + 540) % 360 - 180;
        int blended = Math.round(first + delta * l);
        return ((blended % 360) + 360) % 360;
    }
}
