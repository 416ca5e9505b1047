package unnamed;

/** Stand-in for the companion of ViewBinder2 (the ads SDK's copy of Guava's ImmutableList statics). */
public final class ListCompanion {
    public ViewBinder2 of(Object... elements) {
        return new ViewBinder2(elements);
    }
}
