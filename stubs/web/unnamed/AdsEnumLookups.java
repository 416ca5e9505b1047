package unnamed;

/**
 * Stand-in for the ads SDK's enum number lookups that ProtoEnumValidator's kinds 9, 12, 14, 26 and
 * 27 call (R8-merged static helpers and one protobuf enum's forNumber inside the SDK). The SDK is
 * not served and its enums are not in the tree, so this stand-in knows none of their numbers: every
 * lookup answers "unknown" (0 or null), and those validators accept no number. No message of the
 * app uses these five validators.
 */
public final class AdsEnumLookups {
    private AdsEnumLookups() {
    }

    /** The ordinal + 1 of the enum constant with this number, 0 when unknown. */
    public static int enumOrdinalOf(int number) {
        return 0;
    }

    /** As {@link #enumOrdinalOf} for a second enum of the SDK. */
    public static int otherEnumOrdinalOf(int number) {
        return 0;
    }

    /** The constant with this number, null when unknown. */
    public static Object forNumber(int number) {
        return null;
    }

    /** As {@link #enumOrdinalOf} for the SDK's type codes. */
    public static int typeCodeOrdinalOf(int number) {
        return 0;
    }

    /** As {@link #enumOrdinalOf} for the SDK's mapped codes. */
    public static int mappedCode(int number) {
        return 0;
    }
}
