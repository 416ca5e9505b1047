package unnamed;

import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import kotlin.jvm.functions.Function1;

/**
 * What picking a row of the map menu's layer popup does (the shortcut row of {@link AccountBinding}):
 * the map state shows the picked forecast layer, the choice is reported to analytics, and the popup
 * closes.
 */
public final class LayerMenuSelection implements Function1 {
    public final AccountBinding binding;

    public LayerMenuSelection(AccountBinding binding) {
        this.binding = binding;
    }

    @Override
    public Object invoke(Object item) {
        OverlayModel layer = (OverlayModel) ((PopupMenuItem) item).getValue();
        ((MapOverlayViewModel) binding.viewModel).selectModel(layer);
        AnalyticsTracker tracker = (AnalyticsTracker) binding.tracker;
        if (tracker != null) {
            tracker.logEvent("mp_btn_model_".concat(layer.getAnalyticsName()));
        }
        return Boolean.TRUE;
    }
}
