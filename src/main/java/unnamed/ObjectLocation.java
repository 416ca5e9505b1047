/*
 * Value type pairing an int group with an Integer data offset that may be null, with equality,
 * hashing and text built from both fields.
 */
package unnamed;

public final class ObjectLocation {

    public final int group;

    /**
     * May be null.
     */
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ObjectLocation)) return false;

        ObjectLocation otherLoc = (ObjectLocation)other;
        if (group != otherLoc.group) return false;
        // The comparison goes through ArgumentChecks.areEqual instead of dataOffset.equals,
        // because dataOffset may be null.
        if (!ArgumentChecks.areEqual(dataOffset, otherLoc.dataOffset)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Group 2 with offset 5 gives 2*31+5 = 67, and group 2 with a null offset gives 62,
        // matching equals, which treats two null offsets as equal.
        int res = group;
        res *= 31;
        res += dataOffset == null ? 0 : dataOffset.hashCode();
        return res;
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + group + ", dataOffset=" + dataOffset +")";
    }
}
