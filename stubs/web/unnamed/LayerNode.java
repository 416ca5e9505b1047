/*
 * Stand-in for a Compose layer node's state as TaskRunner kind 11 updates it (a node of the graphics layer
 * internals that Compose 1.7.5 does not have in this form): the shape, clip and outline bounds it last
 * applied, whether it is attached, and the owner whose layer it invalidates. All nodes fill one shared scope.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

public final class LayerNode {
    public static final ReusableGraphicsLayerScope sharedScope = new ReusableGraphicsLayerScope();

    /** What a layer node reports its changes to. */
    public interface LayerOwner {
        void invalidateLayer();
    }

    public final LayerOwner owner;
    public Shape shape;
    public boolean clip;
    public Rect outlineBounds = Rect.Companion.getZero();
    public Rect clipBounds = Rect.Companion.getZero();
    public boolean attached;

    public LayerNode(LayerOwner owner) {
        this.owner = owner;
    }
}
