package unnamed;

/** Stand-in for the ads SDK's copy of Guava's RegularImmutableList: holds the empty list. */
public final class LazyCollection {
    public static final ViewBinder2 EMPTY = new ViewBinder2(new Object[0]);

    private LazyCollection() {
    }
}
