package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

/**
 * Joins the forecast result and the spot result loaded for one home-screen widget into that
 * widget's WidgetEntryData (MultiStateHolder's widget refresh zips the two loads with it).
 */
public final class WidgetEntryMapper implements BiFunction<Object, Object, WidgetEntryData> {
    private final Spot spot;
    private final int widgetId;
    private final boolean flag;
    private final List list;
    private final String spotKey;
    private final byte kind;

    public WidgetEntryMapper(Spot spot, int widgetId, boolean flag, List list, String spotKey, byte kind) {
        this.spot = spot;
        this.widgetId = widgetId;
        this.flag = flag;
        this.list = list;
        this.spotKey = spotKey;
        this.kind = kind;
    }

    @Override
    public WidgetEntryData apply(Object forecastResult, Object spotResult) {
        return new WidgetEntryData(widgetId, spot, spotKey, (ApiResult) forecastResult, (ApiResult) spotResult, list,
                flag, kind);
    }
}
