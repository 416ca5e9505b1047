package unnamed;

/** Where the forecast time chosen on a spot's forecast page comes from. */
public enum SelectionSource {
    /** Nothing chosen. */
    NONE,
    /** The page was opened for a day (its arguments). */
    PARAMETER,
    /** The time slider of the forecast map. */
    HORIZON_CONTROL
}
