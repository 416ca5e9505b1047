/*
 * Mutable holder of width, height, depth and a one-byte kind.
 */
package unnamed;

public final class FrameStats {
    public int width;
    public int height;
    public byte kind;
    public int depth;
}
