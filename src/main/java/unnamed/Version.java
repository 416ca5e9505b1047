/*
 * Version value with a fixed internal number used for ordering, equality and hashing. toString
 * returns a fixed version string that is not derived from that number.
 */
package unnamed;

public final class Version implements Comparable {

    private final int value;

    public static final Version DEFAULT = new Version();

    public Version() {
        this.value = 132117;
    }

    public final int compareTo(Object other) {
        // The cast throws ClassCastException for a non-Version, and getClass throws a
        // NullPointerException for null.
        Version version = (Version) other;
        version.getClass();
        return this.value - version.value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version thisValue = this;
            Version otherValue = null;
            if (other instanceof Version) {
                otherValue = (Version) other;
            }
            // Equality requires another Version with the same internal number, and null or any
            // other type gives false.
            return otherValue != null && thisValue.value == otherValue.value;
        }
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return "2.4.21";
    }

}
