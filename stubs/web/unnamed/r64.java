package unnamed;

/** Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private in recyclerview): a full-span item at an adapter position. */
public final class r64 {
    public int a;
}
