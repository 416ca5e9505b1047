package unnamed;

import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import kotlin.jvm.functions.Function1;

/**
 * What picking a row of the map's marker-layer popup does (kind 2, TaggedDispatcher tag 28): a
 * marker layer row shows that layer, a weather parameter row (under live measurements) makes the
 * labels show that parameter. The popup closes.
 */
public final class LayerSelectionListener implements Function1 {
    public final LayerControls controls;
    public final byte kind;

    public LayerSelectionListener(LayerControls controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        MenuItemTag tag = (MenuItemTag) ((PopupMenuItem) item).getValue();
        MapOverlayViewModel state = (MapOverlayViewModel) controls.layerState;
        if (tag.markerOverlay != null) {
            state.categoryPair.set(tag.markerOverlay);
        } else if (tag.parameter != null) {
            state.waveParameterPair.set(tag.parameter);
        }
        return Boolean.TRUE;
    }
}
