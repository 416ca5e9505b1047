package unnamed;

/** One sample of the wind field: u and v in m/s, the speed, and whether the point has data. */
public final class BitmapParams {
    public boolean valid;
    public float u;
    public float v;
    public float speed;
}
