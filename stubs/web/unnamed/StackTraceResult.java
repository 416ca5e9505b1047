/* Stand-in for the result of Compose's stack-trace building: the frames and whether they reach the root. */
package unnamed;

public final class StackTraceResult {
    public final java.util.List frames;
    public final boolean complete;

    public StackTraceResult(java.util.List frames, boolean complete) {
        this.frames = frames;
        this.complete = complete;
    }
}
