/*
 * Stand-in for Compose's ModifierNodeElement (the Compose UI copy in the web; Compose for Android is
 * not in the build): a modifier element creates its node once and updates it when the element
 * changes; elements compare by value.
 */
package unnamed;

public abstract class NodeElement {

    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
