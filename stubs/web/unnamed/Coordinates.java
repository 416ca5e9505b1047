package unnamed;

/** Stands in for a Compose layout's inner coordinates; parent is the enclosing layout's, up to the root (null). */
public class Coordinates {
    public Coordinates parent;
}
