/* Stand-in for androidx.navigationevent's NavigationEvent: the progress of a back gesture. */
package unnamed;

public final class NavigationEventData {
    public final float progress;

    public NavigationEventData(float progress) {
        this.progress = progress;
    }
}
