package unnamed;

import io.reactivex.rxjava3.functions.Function3;

/**
 * The map menu's forecast section state: (Plus, pro features, the chosen forecast model) to the
 * kotlin.Pair MapMenuStateConsumer reads: (either plan held, the model).
 */
public final class ForecastMenuCombiner implements Function3<Object, Object, Object, Object> {
    public static final ForecastMenuCombiner INSTANCE = new ForecastMenuCombiner();

    @Override
    public Object apply(Object plus, Object pro, Object model) {
        return new kotlin.Pair((Boolean) plus || (Boolean) pro, model);
    }
}
