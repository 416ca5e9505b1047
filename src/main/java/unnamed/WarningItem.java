package unnamed;

import com.galtevia.data.WeatherWarningSummary;

/**
 * The row of the weather warnings list that says where the warnings come from (view type 2).
 */
public final class WarningItem extends ByteEnumBase {
    public final WeatherWarningSummary summary;

    public WarningItem(WeatherWarningSummary summary) {
        super(2);
        this.summary = summary;
    }
}
