package unnamed;

import io.reactivex.rxjava3.functions.Function4;

/**
 * The map menu's overlay section state: (Plus, pro features, the chosen overlay, its secondary mapping)
 * to the kotlin.Triple MapMenuOverlayConsumer reads: (either plan held, the overlay, the mapping).
 */
public final class OverlayMenuCombiner implements Function4<Object, Object, Object, Object, Object> {
    public static final OverlayMenuCombiner INSTANCE = new OverlayMenuCombiner();

    @Override
    public Object apply(Object plus, Object pro, Object overlay, Object mapping) {
        return new kotlin.Triple((Boolean) plus || (Boolean) pro, overlay, mapping);
    }
}
