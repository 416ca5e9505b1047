package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Loads a spot's data while its screen's lifecycle allows: MapSuspendTask kind 4 hands it each new
 * lifecycle state and asks it to refresh.
 */
public abstract class SpotLoader {
    /** The last lifecycle state handed in; null before the first. */
    public Lifecycle.State state;

    /** Loads again for the current {@link #state}. */
    public abstract void refresh();
}
