/*
 * Stand-in for the measurement SDK's reading of an app's upload mode value (play-services-
 * measurement is not served): values 0 to 3 are types, anything else is type 0 (unknown).
 */
package unnamed;

public final class WrapperHelper {

    private WrapperHelper() {
    }

    public static int toType(int modeValue) {
        return modeValue >= 0 && modeValue <= 3 ? modeValue : 0;
    }
}
