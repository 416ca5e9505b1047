package unnamed;

import java.util.Objects;

/**
 * The forecast time chosen on a spot's forecast page: its instant (-1 when only a day is chosen), its
 * day of year (-1 for none), where it was chosen, and whether it is still in force.
 */
public final class ForecastSelection {

    public final long timestamp;

    public final int dayOfYear;

    public final SelectionSource source;

    public final boolean active;

    public ForecastSelection(long timestamp, int dayOfYear, SelectionSource source, boolean active) {
        this.timestamp = timestamp;
        this.dayOfYear = dayOfYear;
        this.source = source;
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ForecastSelection)) {
            return false;
        }
        ForecastSelection that = (ForecastSelection) other;
        return timestamp == that.timestamp && dayOfYear == that.dayOfYear && source == that.source && active == that.active;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, dayOfYear, source, active);
    }
}
