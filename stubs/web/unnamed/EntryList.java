/* Stand-in for androidx.collection's ObjectList as Compose's copy reads it (not in the served collection 1.1): the backing array and the number of entries used. */
package unnamed;

public class EntryList {
    public Object[] content = new Object[0];
    public int size;
}
