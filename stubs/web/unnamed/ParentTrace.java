/* Stand-in for the stack trace of a composition's parent: its frames and whether it reaches the root. */
package unnamed;

public final class ParentTrace {
    public final java.util.List<ComposeStackTraceFrame> frames;
    public final boolean complete;

    public ParentTrace(java.util.List<ComposeStackTraceFrame> frames, boolean complete) {
        this.frames = frames;
        this.complete = complete;
    }

    /** The frames from the one at the given group offset on; all frames when there is none. */
    public java.util.List<ComposeStackTraceFrame> framesFrom(Integer groupOffset) {
        if (groupOffset != null) {
            for (int i = 0; i < frames.size(); i++) {
                if (groupOffset.equals(frames.get(i).groupOffset)) {
                    return new java.util.ArrayList<>(frames.subList(i, frames.size()));
                }
            }
        }
        return new java.util.ArrayList<>(frames);
    }

    public boolean isComplete() {
        return complete;
    }
}
