/*
 * Immutable key over two column groups and a query string that compares by all three parts and
 * hashes once at construction.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeKey {
    public final KeyColumns primaryKeyColumns;
    public final KeyOptions secondaryKeys;
    public final String query;
    public final int hashCode;

    public CompositeKey(KeyColumns primaryKeyColumns, KeyOptions secondaryKeys, String query) {
        this.primaryKeyColumns = primaryKeyColumns;
        this.secondaryKeys = secondaryKeys;
        this.query = query;
        // Computed once; it stays valid because all three fields are final, so equal keys keep
        // equal hashes.
        this.hashCode = Arrays.hashCode(new Object[]{primaryKeyColumns, secondaryKeys, query});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // All three parts must match; the class is final, so the instanceof check admits only
        // CompositeKey itself.
        return ResponseConverter.equal(primaryKeyColumns, compositeKey.primaryKeyColumns) && ResponseConverter.equal(secondaryKeys, compositeKey.secondaryKeys) && ResponseConverter.equal(query, compositeKey.query);
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }
}
