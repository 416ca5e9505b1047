package unnamed;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * The map menu's colour section: (the colour mode, Plus) to the colour mode MapMenuPoiConsumer marks;
 * the plan only makes the section emit again when it changes.
 */
public final class ViewSectionCombiner implements BiFunction<Object, Object, Object> {
    public static final ViewSectionCombiner INSTANCE = new ViewSectionCombiner();

    @Override
    public Object apply(Object mode, Object plus) {
        return mode;
    }
}
