package unnamed;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * The map menu's shortcut section: (Plus, the shortcut options) to the kotlin.Pair
 * MapMenuShortcutUpdater reads.
 */
public final class ShortcutMenuCombiner implements BiFunction<Object, Object, Object> {
    public static final ShortcutMenuCombiner INSTANCE = new ShortcutMenuCombiner();

    @Override
    public Object apply(Object plus, Object options) {
        return new kotlin.Pair(plus, options);
    }
}
