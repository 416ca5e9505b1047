package unnamed;

import com.galtevia.data.WebcamInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The adapter of a spot's webcams page: the webcams list adapter with what the page's rows need,
 * the unit formatter for their distances, the card callback (itemCallbacks: a tapped webcam) and
 * the upsell callback (moreCallback).
 */
public final class WebcamsAdapter extends WebcamListAdapter {
    public final UnitFormatter formatter;
    public final Function1<WebcamInfo, ?> itemCallbacks;
    public final Function0<?> moreCallback;

    public WebcamsAdapter(UnitFormatter formatter, Function1<WebcamInfo, ?> itemCallbacks, Function0<?> moreCallback, AnalyticsTracker tracker) {
        super(tracker);
        this.formatter = formatter;
        this.itemCallbacks = itemCallbacks;
        this.moreCallback = moreCallback;
    }
}
