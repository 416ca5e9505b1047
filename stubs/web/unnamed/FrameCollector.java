/* Stand-in for Compose's stack-trace frame collection from a slot reader. */
package unnamed;

public final class FrameCollector {
    private FrameCollector() {
    }

    /** One frame for each group from the start group back to the first, innermost first. */
    public static java.util.List collectFrames(FrameReader reader, Object sourceInfo, int startGroup, Object parent) {
        java.util.List<ComposeStackTraceFrame> frames = new java.util.ArrayList<>();
        for (int i = Math.min(startGroup, reader.groups.size() - 1); i >= 0; i--) {
            CompositionGroup group = reader.groups.get(i);
            frames.add(new ComposeStackTraceFrame(group.key, sourceInfo, Integer.valueOf(group.index)));
        }
        return frames;
    }
}
