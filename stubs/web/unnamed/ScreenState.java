package unnamed;

/** Stand-in for the ads SDK's ad events passed to impression listeners. */
public enum ScreenState {
    IMPRESSION,
    CLICK
}
