package unnamed;

import com.galtevia.data.WeatherWarningEntry;

/**
 * A warning in the weather warnings list (view type 3), with the time the list was made, which
 * tells a warning in force from one still to come.
 */
public final class WarningRowItem extends ByteEnumBase {
    public final WeatherWarningEntry warning;
    public final long now;

    public WarningRowItem(WeatherWarningEntry warning, long now) {
        super(3);
        this.warning = warning;
        this.now = now;
    }
}
