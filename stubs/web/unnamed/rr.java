package unnamed;

/**
 * Stand-in for ConstraintLayout solver's BasicMeasure.Measure (obfuscated copy): the shared
 * measure request and result a measurer fills for one widget.
 */
public class rr {
    /** Horizontal and vertical dimension behaviour (3 = match constraint, 1 = fixed). */
    public int a;
    public int b;
    /** Requested width and height. */
    public int c;
    public int d;
    /** Measured width, height and baseline. */
    public int e;
    public int f;
    public int g;
    /** Whether the measured widget has a baseline. */
    public boolean h;
    /** Whether the solver must run again after this measure. */
    public boolean i;
    /** Measure strategy of the current pass. */
    public int j;
}
