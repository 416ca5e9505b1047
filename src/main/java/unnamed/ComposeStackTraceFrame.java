/*
 * Holds a group key and an optional group offset as an immutable value whose equality, hash and
 * text form depend only on those two fields. The constructor's sourceInfo argument is not stored,
 * so toString always prints it as null.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public ComposeStackTraceFrame(int groupKey, Object sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    public final int groupKey;
    public final Integer groupOffset;

    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame compareTo = (ComposeStackTraceFrame) other;
        if(this.groupKey != compareTo.groupKey) {
            return false;
        }
        if(!ArgumentChecks.areEqual(null, null)) {
            return false;
        }
        if(!ArgumentChecks.areEqual(this.groupOffset, compareTo.groupOffset)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: groupKey 2 with no offset gives (2*31+0)*31 = 1922, and an offset of 5 adds its
        // hash for 1927.
        return (this.groupOffset == null ? 0 : this.groupOffset.hashCode()) + (((Integer.hashCode(this.groupKey) * 31) + 0) * 31);
    }

    public final String toString() {
        return "ComposeStackTraceFrame(" + "groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
