package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for an operator group of play-services-measurement's script interpreter (R8-merged,
 * the byte picks the group: 0 bitwise, 1 comparison, 2 control flow, 3 logical, 4 loops, 5 math,
 * 6 the fallback, 7 values). The interpreter's evaluation is not part of any served package, so a
 * group evaluates no operator: it refuses each call as the interpreter refuses an unknown one.
 */
public final class t16 {
    public final byte kind;
    public final ArrayList a = new ArrayList();

    public t16(byte kind) {
        this.kind = kind;
    }

    public aw5 a(String name, cm6 scope, ArrayList args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
