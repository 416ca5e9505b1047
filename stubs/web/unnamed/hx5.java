package unnamed;

import java.util.ArrayList;

/** Stand-in for a call expression of play-services-measurement's script interpreter: operator name and arguments. */
public final class hx5 implements aw5 {
    public final String a;
    public final ArrayList b;

    public hx5(String name, ArrayList args) {
        this.a = name;
        this.b = args;
    }
}
