package unnamed;

/**
 * What PolyHolder kind 27's first provider gives for the map menu's marker presenter (a Dagger
 * role nothing constructs); it holds what it was given.
 */
public final class MarkerMenuSource {
    public final Object value;

    public MarkerMenuSource(Object value) {
        this.value = value;
    }
}
