package unnamed;

/** Stands in for Compose animation's AnimationEndReason. */
public enum AnimationEndReason {
    BoundReached,
    Finished
}
