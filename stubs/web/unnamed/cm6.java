package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a scope of play-services-measurement's script interpreter: its variables and its parent scope. */
public final class cm6 {
    public final cm6 parent;
    public final Map<String, aw5> variables = new HashMap<>();

    public cm6(cm6 parent) {
        this.parent = parent;
    }
}
