package unnamed;

/** Stands in for a Compose value holder of a size in dp. */
public class DpHolder {
    public final float size;

    public DpHolder(float size) {
        this.size = size;
    }
}
