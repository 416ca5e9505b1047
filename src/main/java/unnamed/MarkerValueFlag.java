package unnamed;

/**
 * The marker display's state read by PolyHolder kind 15: an enabled value is applied only while
 * the flag is false.
 */
public final class MarkerValueFlag {
    public boolean a;
}
