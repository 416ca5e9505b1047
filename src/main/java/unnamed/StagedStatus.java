package unnamed;

/**
 * A status that moves once from its initial stage to the next (TaggedTask kind 25): while active,
 * the first event seen in the initial stage moves it on; later events leave it.
 */
public final class StagedStatus {
    public static final Object INITIAL_STATE = "initial";
    public static final Object NEXT_STATE = "next";

    public boolean active;
    public final MapMarkerDisplay status = new MapMarkerDisplay(INITIAL_STATE);
}
