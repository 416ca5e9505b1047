package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for ConstraintLayout solver's ConstraintWidgetContainer (obfuscated copy): its
 * children, minimum size, optimization level and dependency graph flag.
 */
public class dc0 extends cc0 {
    /** Minimum width and height. */
    public int a0;
    public int b0;
    /** Optimization level. */
    public int s0;
    /** Child widgets. */
    public ArrayList<cc0> p0 = new ArrayList<>();
    /** Dependency graph. */
    public final Graph r0 = new Graph();

    /** Stand-in for the solver's DependencyGraph: b marks the widgets changed. */
    public static class Graph {
        public boolean b;
    }

    /** Updates the hierarchy after a change: marks the graph dirty. */
    public void Q() {
        r0.b = true;
    }
}
