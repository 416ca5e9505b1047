/*
 * Fills a lookup table once, at class initialization. The table is sized to the number of values
 * ProtoUtil.enumValues(9) returns. Ordinals 0 to 8 get 1, 2, 4, 5, 6, 7, 3, 8, 9, so ordinal 6
 * maps to 3 and ordinal 2 maps to 4.
 */
package unnamed;

public abstract class OrdinalIndexMap {
    // maps enum ordinals to their case numbers
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[ProtoUtil.enumValues(9).length];
        // Each store sits in its own try that catches NoSuchFieldError, so one failing entry
        // leaves only its slot at 0.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        ordinalMap = iArr;
    }
}
