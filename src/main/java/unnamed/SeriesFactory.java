package unnamed;

import com.galtevia.data.WeatherData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The value ranges of the report chart's series. */
public final class SeriesFactory {

    private SeriesFactory() {
    }

    /**
     * The range of the values the selector gives over the reports, widened to whole steps around them (a
     * tenth step with decimals) so labels fall on round numbers; at least one step high. Reports without
     * the value are left out; with none at all the range is 0 to 1.
     */
    public static Range rangeOf(List<WeatherData> reports, Function1<WeatherData, Float> selector, boolean decimals) {
        Range range = new Range((byte) 0);
        for (WeatherData report : reports) {
            Float value = selector.invoke(report);
            if (value != null) {
                range.include(value);
            }
        }
        if (range.min > range.max) {
            range.reset(0.0f);
            range.include(1.0f);
            return range;
        }
        float step = decimals ? 0.1f : 1.0f;
        float min = (float) Math.floor(range.min / step) * step;
        float max = (float) Math.ceil(range.max / step) * step;
        if (max - min < step) {
            max = min + step;
        }
        range.reset(min);
        range.include(max);
        return range;
    }
}
