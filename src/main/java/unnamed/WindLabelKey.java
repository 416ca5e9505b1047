/*
 * Identifies a wind report label bitmap by the four values it is drawn from, so equal keys can
 * share one cached bitmap.
 */
package unnamed;

import java.util.Objects;

/** The cache key of a wind report label: what its bitmap depends on. */
public final class WindLabelKey {
    public final boolean selected;
    public final Float speed;
    public final Integer direction;
    public final boolean favorite;

    public WindLabelKey(boolean selected, Float speed, Integer direction, boolean favorite) {
        this.selected = selected;
        this.speed = speed;
        this.direction = direction;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WindLabelKey)) {
            return false;
        }
        WindLabelKey that = (WindLabelKey) other;
        // Objects.equals lets a null speed or direction match only another null; Float.equals
        // compares bits, so NaN matches NaN but 0.0 and -0.0 differ.
        return selected == that.selected && favorite == that.favorite && Objects.equals(speed, that.speed)
                && Objects.equals(direction, that.direction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, speed, direction, favorite);
    }
}
