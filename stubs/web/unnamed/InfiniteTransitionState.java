/* Stand-in for Compose's InfiniteTransition (the Compose animation copy in the web): its animations, the frame time it started at (Long.MIN_VALUE before the first frame), whether it runs and whether all finished. */
package unnamed;

public class InfiniteTransitionState {
    public final EntryList items = new EntryList();
    public long startTime = Long.MIN_VALUE;
    public MutableValueHolder running;
    public MutableValueHolder completedState;
}
