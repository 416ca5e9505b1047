package unnamed;

import com.galtevia.data.WeatherData;

/**
 * The rows of the report chart's touch panel for one report: whether the report has a value to
 * show, and the label rows (a null row stays blank).
 */
public interface TooltipProvider {
    boolean hasValue(WeatherData report);

    String[] getLabels(WeatherData report);
}
