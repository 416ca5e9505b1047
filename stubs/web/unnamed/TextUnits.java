/*
 * Stand-in for Compose's TextUnit helpers (the Compose UI copy in the web; Compose for Android is
 * not in the build): a text unit packs its type in bits 32..39 and its value's float bits in the
 * low 32 bits.
 */
package unnamed;

public final class TextUnits {

    private TextUnits() {
    }

    /** The unit's type: 0x100000000 for sp, 0x200000000 for em, 0 unspecified. */
    public static long typeOf(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
