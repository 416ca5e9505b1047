/*
 * Final ChildEntry subclass that only passes its parent and element upward.
 */
package unnamed;

public final class ChildHolder extends ChildEntry {
    public ChildHolder(ParentEntry parent, int element) {
        super(parent, element);
    }
}
