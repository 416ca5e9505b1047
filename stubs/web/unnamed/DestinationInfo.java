package unnamed;

/** Stand-in for the id part of a Navigation destination (NavDestination's id, as the decompiled up navigation reads it). */
public final class DestinationInfo {
    public final int id;

    public DestinationInfo(int id) {
        this.id = id;
    }
}
