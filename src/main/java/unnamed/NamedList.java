/*
 * Pairs a name with a list, storing both references exactly as passed, with no copy made.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int INITIAL_VALUE = 0;
    public final List items;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedList(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
