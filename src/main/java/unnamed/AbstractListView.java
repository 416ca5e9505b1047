/*
 * Adds the RandomAccess marker to fe8; the constructor forwards every argument unchanged.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class AbstractListView extends fe8 implements RandomAccess {
    public AbstractListView(ig8 owner, Object key, List list, fe8 parent) {
        super(owner, key, list, parent);
    }
}
