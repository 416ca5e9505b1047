/*
 * Lookup table that turns ForecastPage ordinals into switch case numbers 1 to 5, so switches keep
 * working if the enum's order changes. Each store is guarded against NoSuchFieldError. A constant
 * missing from the running enum leaves 0 in its slot, and 0 matches no case.
 */
package unnamed;

import com.galtevia.data.ForecastPage;

public abstract class ForecastPageOrdinals {
    public static final int[] $SwitchMap$com$galtevia$data$ForecastPage;

    static {
        int[] map = new int[ForecastPage.values().length];
        try {
            map[ForecastPage.FORECAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ForecastPage.SUPERFORECAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ForecastPage.REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ForecastPage.SPOTMETA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ForecastPage.WEBCAMS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galtevia$data$ForecastPage = map;
    }
}
