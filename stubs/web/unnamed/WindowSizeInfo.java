/* Stand-in for Compose's window size info: the size in pixels and in dp, each packed as two 32-bit halves. */
package unnamed;

public final class WindowSizeInfo {
    public final long pxSize;
    public final long dpSize;

    public WindowSizeInfo(long pxSize, long dpSize) {
        this.pxSize = pxSize;
        this.dpSize = dpSize;
    }
}
