package unnamed;

import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavDeepLinkBuilder;

import java.util.ArrayList;

/**
 * Stand-in for NavDeepLinkBuilder as the decompiled up navigation fills it: a real
 * {@link NavDeepLinkBuilder} on the handler's controller, the destinations added to
 * {@link #destinations} and the graph they must be in ({@link #graph}).
 */
public final class DeepLinkBuilder {
    public final NavDeepLinkBuilder builder;
    public final ArrayList<DeepLinkDestination> destinations = new ArrayList<>();
    public final DestinationGraph graph;

    public DeepLinkBuilder(NavigateUpHandler handler) {
        this.builder = new NavDeepLinkBuilder(handler.stack.controller);
        this.graph = handler.stack.getGraph();
    }

    public static void setDestination(DeepLinkBuilder deepLinkBuilder, int destinationId) {
        deepLinkBuilder.destinations.clear();
        deepLinkBuilder.destinations.add(new DeepLinkDestination(destinationId, null));
    }

    public DeepLinkBuilder setArguments(Bundle arguments) {
        builder.setArguments(arguments);
        return this;
    }

    /** Throws when a destination is not in the graph. */
    public void verifyAllDestinations() {
        for (DeepLinkDestination destination : destinations) {
            if (NavStack.findDestination(destination.destinationId, graph, null, false) == null) {
                throw new IllegalArgumentException("Navigation destination " + destination.destinationId + " cannot be found in the navigation graph " + graph.destination);
            }
        }
    }

    public TaskStackBuilder createTaskStack() {
        boolean first = true;
        for (DeepLinkDestination destination : destinations) {
            if (first) {
                builder.setDestination(destination.destinationId, destination.arguments);
                first = false;
            } else {
                builder.addDestination(destination.destinationId, destination.arguments);
            }
        }
        return builder.createTaskStackBuilder();
    }
}
