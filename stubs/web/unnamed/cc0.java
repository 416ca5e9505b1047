package unnamed;

/**
 * Stand-in for ConstraintLayout solver's ConstraintWidget (obfuscated copy): only the size,
 * dimension behaviours, match constraints, ratio and baseline the measure pass reads.
 */
public class cc0 {
    /** Horizontal and vertical dimension behaviours. */
    public int[] o0 = new int[2];
    /** Horizontal and vertical match-constraint defaults. */
    public int[] t = new int[2];
    /** Dimension ratio; 0 when none. */
    public float V;
    /** Whether the widget has a baseline. */
    public boolean E;
    /** Baseline distance. */
    public int Z;
    protected int width;
    protected int height;

    public int o() {
        return width;
    }

    public int i() {
        return height;
    }

    public void K(int w) {
        width = w;
    }

    public void H(int h) {
        height = h;
    }
}
