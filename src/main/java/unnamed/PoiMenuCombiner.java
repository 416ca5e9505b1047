package unnamed;

import io.reactivex.rxjava3.functions.Function3;

/**
 * The map menu's points of interest state: (pro features, the marker layer, the value report markers
 * show) to the kotlin.Triple MapMenuForecastConsumer reads.
 */
public final class PoiMenuCombiner implements Function3<Object, Object, Object, Object> {
    public static final PoiMenuCombiner INSTANCE = new PoiMenuCombiner();

    @Override
    public Object apply(Object pro, Object overlay, Object parameter) {
        return new kotlin.Triple(pro, overlay, parameter);
    }
}
