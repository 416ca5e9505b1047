/*
 * Function object whose mode depends on which constructor ran. Mode 0 calls insertAt with the
 * stored index on its argument and records the result in a BooleanRef. Mode 1 inserts the stored
 * collection into its list argument at that index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class IndexedListAddFunction implements Function1 {

    public final byte kind;

    public final Object target;

    public final int index;

    public IndexedListAddFunction(BooleanRef booleanRef, int i) {
        kind = 0;
        target = booleanRef;
        index = i;
    }

    public IndexedListAddFunction(int i, Collection collection) {
        kind = 1;
        index = i;
        target = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                boolean inserted = ((IndexedAdder) obj).insertAt(this.index);
                ((BooleanRef) this.target).value = inserted;
                return Boolean.valueOf(inserted);
            }
            default: {
                Object collection = this.target;
                // addAll at an index shifts existing elements to the right; an index outside
                // 0..size makes the list throw IndexOutOfBoundsException.
                return Boolean.valueOf(((List) obj).addAll(index, (Collection) collection));
            }
        }
    }
}
