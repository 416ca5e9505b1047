package unnamed;

/** Stands in for Compose's DrawTransform: moves and scales the draw context's canvas. */
public class TransformHandle {
    private final SlotHolder context;

    public TransformHandle(SlotHolder context) {
        this.context = context;
    }

    public void translate(float left, float top) {
        context.canvas().nativeCanvas().translate(left, top);
    }

    /** Scales about the pivot (packed floats). */
    public void scale(float scaleX, float scaleY, long pivot) {
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
        context.canvas().nativeCanvas().scale(scaleX, scaleY, x, y);
    }
}
