/* Stand-in for a group of Compose's slot table (CompositionGroup): a key and its place. */
package unnamed;

public final class CompositionGroup {
    public final int key;
    public final int index;

    public CompositionGroup(int key, int index) {
        this.key = key;
        this.index = index;
    }
}
