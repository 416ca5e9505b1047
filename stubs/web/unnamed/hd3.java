package unnamed;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  the event priority (datatransport's Priority).
 */
public enum hd3 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
