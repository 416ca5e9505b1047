/*
 * Reactive consumer that feeds tuples into a FragmentNorteVio, with the type byte choosing the
 * job: type 0 applies marker state, and any other type updates the map legend.
 */
package unnamed;

import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.spot.map.FragmentNorteVio;
import com.galtevia.spot.map.MapLegendView;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class NorteVioListener implements io.reactivex.rxjava3.functions.Consumer {
    public final byte type;
    public final FragmentNorteVio fragment;

    public NorteVioListener(FragmentNorteVio fragmentNorteVio, byte type) {
        this.type = type;
        this.fragment = fragmentNorteVio;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.type;
        FragmentNorteVio fragmentNorteVio = this.fragment;
        switch (b) {
            case 0:
                Tuple tuple = (Tuple) obj;
                tuple.getClass();
                // The tuple's second element is read as a MarkerState, and its first and second
                // values are passed on.
                fragmentNorteVio.applyMarkerState(((MarkerState) tuple.b()).first, ((MarkerState) tuple.b()).second);
                return;
            default:
                Tuple tuple2 = (Tuple) obj;
                tuple2.getClass();
                MapMenuViews mapMenuViews = fragmentNorteVio.mapMenuViews;
                // The legend is updated only when both the menu views and their legend exist;
                // otherwise the value is dropped silently.
                if (mapMenuViews != null) {
                    MapLegendView mapLegendView = (MapLegendView) mapMenuViews.legend;
                    if (mapLegendView != null) {
                        Object setting = tuple2.a();
                        setting.getClass();
                        // The first tuple element supplies the overlay parameter type, and the
                        // second element, read as NorteVioModelData, supplies the legend data.
                        mapLegendView.setDataType((OverlayParameterType) setting, ((NorteVioModelData) tuple2.b()).getLegendData());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
