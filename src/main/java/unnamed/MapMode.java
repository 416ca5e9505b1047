package unnamed;

/**
 * What the map offers for the user's subscription: the forecast map (free), the superforecast map
 * (Pro), and the Plus map, whose mode button carries no icon.
 */
public enum MapMode {
    FREE,
    PRO,
    PLUS
}
