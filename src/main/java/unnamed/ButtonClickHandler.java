package unnamed;

import com.galtevia.data.GoogleMapType;

/**
 * What a shortcut button of the map menu does after its click; kind chooses the role. Kind 3 (the
 * map type button of {@link AccountBinding}'s shortcut row) reports the chosen map type to analytics.
 */
public final class ButtonClickHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final Object owner;
    public final byte kind;

    public ButtonClickHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AccountBinding binding = (AccountBinding) owner;
        AnalyticsTracker tracker = (AnalyticsTracker) binding.tracker;
        if (tracker != null) {
            tracker.logEvent("mp_btn_map_type_".concat(((GoogleMapType) value).getAnalyticsName()));
        }
    }
}
