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

    /** a, b and c one after the other (a label in brackets: "[", name, "]("). */
    public static String surround(String a, String b, String c) {
        return a + b + c;
    }
}
