package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose Foundation's BringIntoViewResponderNode (androidx.compose.foundation.relocation),
 * which the build does not hold: its {@code bringIntoView$localRect}, the rectangle of a child
 * layout within the node, is what MapLoadAction's kind 4 refers to. Compose is not in the build, so
 * there is no node to measure.
 */
public final class RelocationNode {
    private RelocationNode() {
    }

    public static Object localRect(RelocationNode node, LayoutCoords coordinates, Function0 rect) {
        throw new UnsupportedOperationException("Compose layout is not in the build");
    }
}
