package unnamed;

/** String building shared by the data classes' toString. */
public final class ProtoUtil {
    private ProtoUtil() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }
}
