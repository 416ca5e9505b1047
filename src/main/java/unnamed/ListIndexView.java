/*
 * Walks an ImmutableList by position: the superclass gets the list size and the starting index,
 * and getItem returns the element at each index it requests.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ListIndexView extends FixedSizeListIterator
{

    public final ImmutableList list;

    public ListIndexView(ImmutableList immutablelist, int i)
    {
        super(immutablelist.size(), i);
        list = immutablelist;
    }

    @Override
    public final Object getItem(int i)
    {
        return list.get(i);
    }
}
