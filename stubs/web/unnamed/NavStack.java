package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for NavController's back stack state as the decompiled up navigation reads it: a view
 * of a real {@link NavController} (current destination, graph, live back stack, popping).
 */
public final class NavStack {
    public final NavController controller;
    /** The controller's back stack entries, read live. */
    public final List<Object> backStack;
    private boolean lastPopDispatched;

    public NavStack(NavController controller) {
        this.controller = controller;
        this.backStack = new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                return controller.getCurrentBackStack().getValue().get(index);
            }

            @Override
            public int size() {
                return controller.getCurrentBackStack().getValue().size();
            }
        };
    }

    public Destination getCurrentDestination() {
        return Destination.of(controller.getCurrentDestination());
    }

    public DestinationGraph getGraph() {
        return new DestinationGraph(controller.getGraph());
    }

    public Destination getRootNode() {
        return getGraph();
    }

    /** The destination with {@code id}: {@code root} itself, or found in it when it is a graph; null when absent. */
    public static Destination findDestination(int id, Destination root, Destination from, boolean searchParents) {
        if (root.info.id == id) {
            return root;
        }
        if (root.destination instanceof NavGraph) {
            NavDestination found = ((NavGraph) root.destination).findNode(id);
            return Destination.of(found);
        }
        return null;
    }

    /** Pops up to {@code destinationId}; the controller dispatches the destination change itself. */
    public boolean popBackStack(int destinationId, boolean inclusive, boolean saveState) {
        lastPopDispatched = controller.popBackStack(destinationId, inclusive, saveState);
        return lastPopDispatched;
    }

    /** Whether the last pop changed and dispatched the current destination. */
    public boolean dispatchDestinationChanged() {
        return lastPopDispatched;
    }
}
