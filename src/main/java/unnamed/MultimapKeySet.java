/*
 * Presents the keys of a multimap's backing map as a set, answering membership, size, equality and
 * hashing straight from that map. Removals go through the backing map and also lower the owner's
 * running total of values, so the multimap's size stays correct.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends ViewSet
{

    public final Map map;
    public final MapBasedMultimap owner;

    public MultimapKeySet(MapBasedMultimap multimap, Map map)
    {
        super((byte)1);
        owner = multimap;
        // A null map is rejected here, so the other methods can use it without checking.
        if (map == null)
        {
            throw new NullPointerException();
        } else
        {
            this.map = map;
            return;
        }
    }

    @Override
    public final void clear()
    {
        KeySetIterator entries;
        // Clears one key at a time through the key-set iterator rather than calling map.clear(),
        // so every removal takes the iterator's own removal path.
        for (entries = (KeySetIterator)iterator(); entries.hasNext(); entries.remove())
        {
            entries.next();
        }

    }

    @Override
    public final boolean contains(Object obj)
    {
        return map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection)
    {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj)
    {
        return this == obj || map.keySet().equals(obj);
    }

    @Override
    public final int hashCode()
    {
        return map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new KeySetIterator(this, map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj)
    {
        // The value collection's size is read before it is cleared and then subtracted from the
        // owner's total. For example, a key with 3 values lowers totalSize by 3 and returns true.
        // A key mapped to an empty collection is still removed, but the method returns false.
        Collection collection = (Collection)map.remove(obj);
        if (collection != null) {
            int i = collection.size();
            collection.clear();
            owner.totalSize -= i;
            if (i > 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size()
    {
        return map.size();
    }
}
