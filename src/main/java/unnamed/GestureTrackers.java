/*
 * Holds two GestureTracker instances, primary and secondary, within one TrackerContainer.
 */
package unnamed;

public final class GestureTrackers extends TrackerContainer {
    public final GestureTracker primaryTracker = new GestureTracker();
    public final GestureTracker secondaryTracker = new GestureTracker();
}
