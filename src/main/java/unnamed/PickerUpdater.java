package unnamed;

import android.app.Activity;

import com.galtevia.data.Spot;

import kotlin.jvm.functions.Function0;

/**
 * What TypedHolder (kind 22) updates from the map's picker state: the picker panel, the map
 * overlay's state, where the picked item is put (may be null) and what runs once a pick is bound;
 * with the page's own spot (may be null), the activity the panel shows in, and the state holding
 * the check whether precipitation types may be shown.
 */
public final class PickerUpdater {
    public final MapPickerPanel panel;
    public final MapOverlayViewModel overlay;
    public final SelectionHolder selectionHolder;
    public final Function0 onDone;
    public final Spot spot;
    public final Activity activity;
    /** Holds a BooleanProvider. */
    public final MapMarkerDisplay booleanProvider;

    public PickerUpdater(MapPickerPanel panel, MapOverlayViewModel overlay, SelectionHolder selectionHolder, Function0 onDone,
            Spot spot, Activity activity, MapMarkerDisplay booleanProvider) {
        this.panel = panel;
        this.overlay = overlay;
        this.selectionHolder = selectionHolder;
        this.onDone = onDone;
        this.spot = spot;
        this.activity = activity;
        this.booleanProvider = booleanProvider;
    }
}
