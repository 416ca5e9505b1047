/* Stand-in for Compose's text selection state: its current value. */
package unnamed;

public final class SelectionState {
    private SelectionRange current;

    public SelectionState(SelectionRange initial) {
        this.current = initial;
    }

    public SelectionRange current() {
        return current;
    }

    public void update(SelectionRange value) {
        this.current = value;
    }
}
