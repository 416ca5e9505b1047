package unnamed;

/**
 * The marker display's state read by PolyHolder kind 14 after a permission answer: a granted
 * permission acts only while the flag is false.
 */
public final class MarkerGrantFlag {
    public boolean a;
}
