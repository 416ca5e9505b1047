/*
 * Sets the map legend's transparency each time the consumer fires, ignoring the emitted value and
 * reading the overlay and gradient settings from the fragment's view model. Nothing changes when
 * the overlay is not visible, or when the menu views or the legend are absent.
 */
package unnamed;

import com.galtevia.spot.map.FragmentNorteVio;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class LegendTransparencyListener implements io.reactivex.rxjava3.functions.Consumer {

    public final FragmentNorteVio fragment;

    public LegendTransparencyListener(FragmentNorteVio fragmentNorteVio) {
        this.fragment = fragmentNorteVio;
    }

    @Override
    public void accept(Object obj) {
        FragmentNorteVio fragmentNorteVio = this.fragment;
        if (((OverlayParameterType) fragmentNorteVio.getViewModel().mapSettings.overlay.value).isVisible()) {
            MapMenuViews mapMenuViews = fragmentNorteVio.mapMenuViews;
            if (mapMenuViews != null) {
                MapLegendView mapLegendView = (MapLegendView) mapMenuViews.legend;
                if (mapLegendView != null) {
                    OverlayParameterType norteVioSetting = (OverlayParameterType) fragmentNorteVio.getViewModel().mapSettings.overlay.value;
                    boolean isEdges = fragmentNorteVio.getViewModel().mapSettings.gradient.value == OverlayRenderMode.EDGES;
                    int ordinal = norteVioSetting.ordinal();
                    // Opacity is 0.5 for overlay ordinals 2 and 3, otherwise 0.35 in EDGES mode
                    // and 0.4 in any other mode. The legend gets one minus that value, so 0.5,
                    // 0.65 or 0.6.
                    mapLegendView.setTransparency(1.0f - (ordinal == 2 ? 0.5f : ordinal == 3 ? 0.5f : isEdges ? 0.35f : 0.4f));
                }
            }
        }
    }
}
