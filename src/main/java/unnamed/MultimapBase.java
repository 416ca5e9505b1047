/*
 * Holds a lazily created map from keys to value collections. equals, hashCode and toString all
 * come from that map. createMap throws unless a subclass overrides it or sets the map field first.
 * containsValue scans every collection, so its cost grows with the total number of values.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MultimapBase {
    public transient Map map;
    public transient Set keySet;
    public transient Collection values;

    public MultimapBase() {}

    /**
     * getMap calls this only once, when the field is still null.
     */
    public Map createMap() {
        throw new AssertionError("should never be called");
    }

    public boolean containsValue(Object obj) {
        for (Collection collection : (Collection<Collection>) this.getMap().values()) {
            if (collection.contains(obj)) {
                return true;
            }
        }
        return false;
    }

    public abstract Collection createCollection();

    public Map getMap() {
        Map result = this.map;
        if (result == null) {
            result = this.createMap();
            this.map = result;
        }

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultimapBase)) {
            return false;
        }
        MultimapBase other = (MultimapBase) o;
        return getMap().equals(other.getMap());
    }

    @Override
    public final int hashCode() {
        return getMap().hashCode();
    }

    @Override
    public final String toString() {
        return getMap().toString();
    }

    public MultimapBase(int i) {}
}
