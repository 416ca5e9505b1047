package unnamed;

/** Stands in for Compose's DrawStyle (fill or stroke). */
public class DrawStyle {
}
