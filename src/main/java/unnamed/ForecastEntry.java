/*
 * Mutable holder pairing a description and label with location information.
 */
package unnamed;

public final class ForecastEntry {
    public String description;
    public LocationInfo location;
    public String label;
}
