/* Stand-in for Compose's ScrollingLogic: converts between a scroll delta in pixels and a packed offset on its
   axis, and dispatches a scroll to the scrollable state. */
package unnamed;

public abstract class FloatConverter {
    public Object current;
    public final boolean vertical;
    public final boolean reverse;

    protected FloatConverter(boolean vertical, boolean reverse) {
        this.vertical = vertical;
        this.reverse = reverse;
    }

    /** Packs a delta on this axis into an offset (x in the high, y in the low 32 bits). */
    public long fromFloat(float delta) {
        int bits = Float.floatToRawIntBits(delta);
        return vertical ? bits & 0xFFFFFFFFL : ((long) bits) << 32;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (vertical ? offset : offset >>> 32));
    }

    public long adjustDirection(long offset) {
        return reverse ? fromFloat(-toFloat(offset)) : offset;
    }

    /** Scrolls by the offset and returns the part consumed. */
    public abstract long dispatchScroll(Object scope, long offset, int source);
}
