/* Stand-in for an observer of an UpdateSource's updates. */
package unnamed;

public interface ChartObserver {
    void onUpdate(ChartUpdate update);
}
