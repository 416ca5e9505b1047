/* Stand-in for Compose's changed-flag helper (updateChangedFlags) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ChangedFlags {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;
    private static final int MASK = ~(LOW_BITS | HIGH_BITS);

    private ChangedFlags() {
    }

    /** Turns the "same" and "different" states of each parameter into their static forms. */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & MASK) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
