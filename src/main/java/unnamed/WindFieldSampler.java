package unnamed;

/** Reads the wind field of the map overlay at a point. */
public interface WindFieldSampler {
    /**
     * Writes the wind at (dx, dy) into out: its u and v components and speed in m/s, with valid
     * false where the field has no data.
     */
    void sample(double dx, double dy, BitmapParams out);
}
