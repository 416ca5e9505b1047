package unnamed;

import app.map.controller.MapState;

/**
 * Keeps the map's state for the map screen's events while {@link #enabledState} (a Boolean, off
 * at first) says so; TaskDispatcher2's default accept records it off the main thread.
 */
public final class MapEventTracker {
    public final StateHolder enabledState = new StateHolder(Boolean.FALSE);
    public volatile MapState lastState;

    public void record(MapState mapState) {
        lastState = mapState;
    }
}
