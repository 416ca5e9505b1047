package unnamed;

/**
 * Stands in for Compose's DrawContext (canvas, size, transform in first, graphics layer in second);
 * the merged slots first/second/third also hold other roles' values.
 */
public class SlotHolder {
    public Object first;
    public Object second;
    public Object third;
    public CanvasTarget canvas;
    public long size;

    public CanvasTarget canvas() {
        return canvas;
    }

    public long currentSize() {
        return size;
    }

    public void setCurrentSize(long size) {
        this.size = size;
    }
}
