package unnamed;

/** Stands in for Compose's SolidColor brush: one packed colour. */
public class BorderBrush {
    public final long color;

    public BorderBrush(long color) {
        this.color = color;
    }
}
