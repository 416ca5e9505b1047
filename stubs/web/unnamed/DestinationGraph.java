package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * Stand-in for Navigation's graph as the decompiled up navigation reads it: a view of a real
 * {@link NavGraph} with its start destination's id ({@link #startInfo}).
 */
public final class DestinationGraph extends Destination {
    /** The Compose stability flag R8 kept on the class (0: stable). */
    public static final int stability = 0;

    public final DestinationInfo startInfo;

    public DestinationGraph(NavGraph graph) {
        super(graph);
        this.startInfo = new DestinationInfo(graph.getStartDestinationId());
    }

    /** The best deep link match for {@code request} in this graph (the second argument is this graph); null when none. */
    public DeepLinkMatch matchDeepLink(UriRequest request, DestinationGraph graph) {
        NavDestination.DeepLinkMatch match = ((NavGraph) destination).matchDeepLink(request.request);
        return match != null ? new DeepLinkMatch(Destination.of(match.getDestination()), match.getMatchingArgs()) : null;
    }
}
