/* Stand-in for Compose's SlotReader as its stack-trace builder uses it: groups in order and the current one. */
package unnamed;

public final class FrameReader {
    public final java.util.List<CompositionGroup> groups = new java.util.ArrayList<>();
    public int currentGroup;

    public int indexOf(CompositionGroup group) {
        return groups.indexOf(group);
    }

    public void advanceBy(int count) {
        currentGroup += count;
    }
}
