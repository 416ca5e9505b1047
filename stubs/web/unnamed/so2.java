package unnamed;

/** Stand-in for androidx.collection's MutableObjectList (collection 1.4): its items array a and size b. */
public final class so2 {
    public Object[] a = new Object[16];
    public int b;
}
