package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a Compose UI traversable modifier node: its owner node, children, and data waiting to be dispatched. */
public class TraversableNode {
    public final ModifierNodeBase owner;
    public final List<TraversableNode> children = new ArrayList<>();
    public TraversableNode pending;
    public Object pendingData;

    public TraversableNode(ModifierNodeBase owner) {
        this.owner = owner;
    }
}
