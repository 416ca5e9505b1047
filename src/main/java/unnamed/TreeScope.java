package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The tree an {@link Edit} is resolved in: its nodes by key. */
public final class TreeScope {
    public final Map<Object, Node> nodes = new LinkedHashMap<>();
}
