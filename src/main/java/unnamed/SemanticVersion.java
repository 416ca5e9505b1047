/*
 * Orders versions held as lists of identifier strings. equals and hashCode follow the same
 * identifier-by-identifier rule as compareTo, and toString passes the identifiers with "." to
 * ListJoiner.q0.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SemanticVersion implements Comparable {
    public static final kj3 NUMERIC = new kj3("^[0-9]+$");
    public static final kj3 ALPHANUMERIC_DASH = new kj3("^[0-9a-zA-Z-]+$");

    static {
        CollectionUtils2.t("0");
    }

    public final List<String> identifiers;

    public SemanticVersion(List<String> identifiers) {
        this.identifiers = identifiers;
    }

    /**
     * Walks the shared prefix. An identifier that z84.M0 maps to an Integer sorts before one it
     * returns null for (-1); two Integers are compared by ArgumentChecks.j, and two non-numeric
     * strings by String.compareTo. The first difference wins; otherwise ArgumentChecks.j compares
     * the two list sizes.
     */
    public final int compareVersions(SemanticVersion other) {
        int            compare;
        other.getClass();
        List<String> list = this.identifiers;
        int            size  = list.size();
        List<String> list2 = other.identifiers;
        int            size2 = list2.size();
        int        min   = Math.min(size, size2);
        for (int i = 0; i < min; i++) {
            String str  = list.get(i);
            String str2 = list2.get(i);
            Integer intOrNull  = z84.M0(str);
            Integer intOrNull2 = z84.M0(str2);
            if (intOrNull != null && intOrNull2 == null) {
                compare = -1;
            } else if (intOrNull == null && intOrNull2 != null) {
                compare = 1;
            } else if (intOrNull == null || intOrNull2 == null) {
                compare = str.compareTo(str2);
            } else {
                compare = ArgumentChecks.j(intOrNull, intOrNull2);
            }
            if (compare != 0) {
                return compare;
            }
        }
        return ArgumentChecks.j(size, size2);
    }

    @Override
    public final int compareTo(Object obj) {
        // An argument that is not a SemanticVersion throws ClassCastException.
        return compareVersions((SemanticVersion) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality means compareVersions returns 0; other types and null give false.
        SemanticVersion semanticVersion = (SemanticVersion) (!(obj instanceof SemanticVersion) ? null : obj);
        if (semanticVersion != null) {
            return compareVersions(semanticVersion) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (String id : this.identifiers) {
            Integer value = z84.M0(id);
            // Each identifier contributes its M0 Integer's hash where there is one, else the
            // string's hash, in the usual 31-multiplier sequence.
            result = 31 * result + (value != null ? value.hashCode() : Objects.hashCode(id));
        }
        return result;
    }

    @Override
    public final String toString() {
        return ListJoiner.q0(this.identifiers, ".", null, null, null, 62);
    }
}
