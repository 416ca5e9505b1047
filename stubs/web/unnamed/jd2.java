package unnamed;

import java.util.ArrayList;

/** Stand-in for the shaded growable list a merged holder starts with (jd2(initialCapacity)). */
public final class jd2 extends ArrayList<Object> {
    public jd2(int initialCapacity) {
        super(initialCapacity);
    }
}
