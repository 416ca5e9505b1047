/* Stand-in for the current value of a text selection state. */
package unnamed;

public final class SelectionRange {
    public final Object selection;

    public SelectionRange(Object selection) {
        this.selection = selection;
    }
}
