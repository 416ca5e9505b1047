package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What TypedHolder (kind 22) updates from the map's picker state: the picker panel, the map
 * overlay's state, where the picked item is put (may be null) and what runs once a pick is bound.
 */
public final class PickerUpdater {
    public final MapPickerPanel panel;
    public final MapOverlayViewModel overlay;
    public final SelectionHolder selectionHolder;
    public final Function0 onDone;

    public PickerUpdater(MapPickerPanel panel, MapOverlayViewModel overlay, SelectionHolder selectionHolder, Function0 onDone) {
        this.panel = panel;
        this.overlay = overlay;
        this.selectionHolder = selectionHolder;
        this.onDone = onDone;
    }
}
