/*
 * Immutable set holding exactly one element; membership, hash, iteration and text all come from
 * that element.
 */
package unnamed;

import java.util.Iterator;

public final class lg7 extends HashedImmutableSet
{
    public final transient Object element;

    public lg7(Object element) {
        super((byte) 2);
        this.element = element;
    }

    @Override
    public final int a(Object[] target) {
        // Writes the element into target[0] and returns 1, the count of slots filled, so target
        // needs length at least 1.
        target[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // A one-element set must report the element's own hash under the Set contract.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return ProtoUtil.concat("[", this.element.toString(), "]");
    }
}
