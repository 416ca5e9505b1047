package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * Stand-in for Navigation's destination as the decompiled up navigation (DispatchingClickListener
 * kind 14) reads it: a view of a real {@link NavDestination} with its id ({@link #info}) and its
 * enclosing graph ({@link #parent}).
 */
public class Destination {
    public final NavDestination destination;
    public final DestinationInfo info;
    public final DestinationGraph parent;

    public Destination(NavDestination destination) {
        this.destination = destination;
        this.info = new DestinationInfo(destination.getId());
        NavGraph parentGraph = destination.getParent();
        this.parent = parentGraph != null ? new DestinationGraph(parentGraph) : null;
    }

    /** A view of {@code destination}: a {@link DestinationGraph} for a graph; null for null. */
    public static Destination of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        return destination instanceof NavGraph ? new DestinationGraph((NavGraph) destination) : new Destination(destination);
    }

    /** The given arguments over the destination's default arguments. */
    public Bundle mergeDefaultArguments(Bundle arguments) {
        return destination.addInDefaultArgs(arguments);
    }
}
