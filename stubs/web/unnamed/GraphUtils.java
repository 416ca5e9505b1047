package unnamed;

import androidx.navigation.NavGraph;

/** Stand-in for Navigation's graph helpers: the destination a graph finally starts at (NavGraph.findStartDestination). */
public final class GraphUtils {
    private GraphUtils() {
    }

    public static Destination findStartDestination(DestinationGraph graph) {
        return Destination.of(NavGraph.findStartDestination((NavGraph) graph.destination));
    }
}
