/* Stand-in for a Compose text snapshot: a value with the selection range it was taken at. */
package unnamed;

public final class Snapshot {
    public final Object value;
    public final int first;
    public final int second;

    public Snapshot(Object value, int first, int second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Snapshot)) {
            return false;
        }
        Snapshot s = (Snapshot) other;
        return first == s.first && second == s.second && java.util.Objects.equals(value, s.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, first, second);
    }
}
