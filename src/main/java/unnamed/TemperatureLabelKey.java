/*
 * Immutable value key built from the selected flag, temperature and favorite flag; two keys are
 * equal exactly when all three agree, and equal keys always hash alike.
 */
package unnamed;

import java.util.Objects;

/** The cache key of a temperature report label: what its bitmap depends on. */
public final class TemperatureLabelKey {
    public final boolean selected;
    /**
     * May be null: Objects.equals and Objects.hash accept it, and Float.equals treats NaN as equal
     * to NaN but 0.0f and -0.0f as different.
     */
    public final Float temperature;
    public final boolean favorite;

    public TemperatureLabelKey(boolean selected, Float temperature, boolean favorite) {
        this.selected = selected;
        this.temperature = temperature;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TemperatureLabelKey)) {
            return false;
        }
        TemperatureLabelKey that = (TemperatureLabelKey) other;
        return selected == that.selected && favorite == that.favorite && Objects.equals(temperature, that.temperature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, temperature, favorite);
    }
}
