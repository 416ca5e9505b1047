package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import java.util.List;

/**
 * The data of one home-screen widget after a refresh: the widget, its spot (under the key its
 * configuration saved), the forecast and spot results loaded for it, the list the refresh was
 * given, and the refresh's flag. kind is the mapper's kind (0 for the refresh of kind 3, else 1).
 */
public final class WidgetEntryData {
    public final int widgetId;
    public final Spot spot;
    public final String spotKey;
    public final ApiResult forecastResult;
    public final ApiResult spotResult;
    public final List list;
    public final boolean flag;
    public final byte kind;

    public WidgetEntryData(int widgetId, Spot spot, String spotKey, ApiResult forecastResult, ApiResult spotResult,
            List list, boolean flag, byte kind) {
        this.widgetId = widgetId;
        this.spot = spot;
        this.spotKey = spotKey;
        this.forecastResult = forecastResult;
        this.spotResult = spotResult;
        this.list = list;
        this.flag = flag;
        this.kind = kind;
    }

    /** True when neither result carries an error. */
    public boolean isSuccess() {
        return forecastResult.getException() == null && spotResult.getException() == null;
    }
}
