/*
 * Set base whose type byte changes its bulk operations. Type 1 routes removeAll through SetUtils
 * and null-checks the argument of retainAll. Type 0 builds arrays from a copied list. Other types
 * keep AbstractSet behaviour.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class ViewSet extends AbstractSet {
    public final byte type;

    public ViewSet(byte type) {
        this.type = type;
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.type) {
            case 1:
                // Type 1 hands bulk removal to SetUtils.removeAllImpl instead of the inherited
                // loop.
                return SetUtils.removeAllImpl(this, collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.type) {
            case 1:
                // The getClass call rejects a null collection with a NullPointerException before
                // delegating.
                collection.getClass();
                return super.retainAll((Collection) collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public Object[] toArray() {
        switch (this.type) {
            case 0:
                // For both toArray forms, type 0 first copies the elements into a list with
                // CollectionUtils.copyToList and then converts that list.
                return CollectionUtils.copyToList(this).toArray();
            default:
                return super.toArray();
        }
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        switch (this.type) {
            case 0:
                return CollectionUtils.copyToList(this).toArray(objArr);
            default:
                return super.toArray(objArr);
        }
    }
}
