/* Stand-in for one animation of Compose's InfiniteTransition (the Compose animation copy in the web): its value, animation, restart mark, start offset and whether it finished. */
package unnamed;

public class TransitionEntry {
    /** Stand-in for Compose's TargetBasedAnimation as the frame loop reads it. */
    public abstract static class Animation {
        public Object targetValue;

        public abstract Object getValueAt(long playTimeNanos);

        public abstract boolean isFinishedAt(long playTimeNanos);
    }

    public final InfiniteTransitionState owner;
    public final MutableValueHolder valueState;
    public final Animation animation;
    public boolean needsRestart;
    public boolean finished;
    public long startOffset;

    public TransitionEntry(InfiniteTransitionState owner, MutableValueHolder valueState, Animation animation) {
        this.owner = owner;
        this.valueState = valueState;
        this.animation = animation;
    }
}
