/*
 * Delegates computeValue to one RandomBase chosen once at class load; defaultValue passes 31 -
 * numberOfLeadingZeros(2) = 31 - 30 = 1.
 */
package unnamed;

public abstract class SdkCompatHelper {
    public static final RandomBase impl;

    public int computeValue(int i) {
        return impl.compute(i);
    }

    public int defaultValue() {
        return computeValue(31 - Integer.numberOfLeadingZeros(2));
    }

    // The implementation is picked by the platform SDK level.
    static {
        Integer num = PlatformInfo.sdkVersion;
        // A null SDK version selects DefaultImpl.
        impl = num != null && num.intValue() < 34 ? new LegacyImpl() : new DefaultImpl();
    }

    public SdkCompatHelper() {
    }

    public SdkCompatHelper(int i) {
    }
}
