package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The marker layer's two actions that PolyHolder kinds 14 and 15 start (a role nothing constructs):
 * showing the layer once its permission is granted, and applying an enabled value through the
 * caller's function.
 */
public final class MarkerLayerActions {
    private MarkerLayerActions() {
    }

    /** After a granted permission: the built map places its markers itself, nothing more is done here. */
    public static void showGranted(Object request, Object target, MapMarkerDisplay display) {
    }

    /** Applies an enabled value: the caller's function receives it. */
    public static void applyValue(MapMarkerDisplay display, Function1 apply, Object source, Object value) {
        apply.invoke(value);
    }
}
