package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a Compose layout node as the alignment-line pass reads it: its place order
 * (Integer.MAX_VALUE when not placed), its alignment lines and its inner coordinates.
 */
public class AlignmentNode {
    /** The alignment lines a node reported: their positions, and whether they must be laid out again. */
    public static final class Lines {
        public boolean dirty;
        public final Map positions = new HashMap();
    }

    public int placeOrder = Integer.MAX_VALUE;
    public final Lines lines = new Lines();
    public final Coordinates coordinates = new Coordinates();

    public int placeOrder() {
        return placeOrder;
    }

    public Lines lines() {
        return lines;
    }

    /** Lays the children out so the line positions are current. */
    public void layoutChildren() {
        lines.dirty = false;
    }

    public Coordinates innerCoordinates() {
        return coordinates;
    }
}
