package unnamed;

public final class ParseErrorException extends RuntimeException {
    public ParseErrorException(String str) {
        super(str);
    }

    public static ParseErrorException atPosition(String str, int i, String str2) {
        return new ParseErrorException(describeContext(str, i, i + 1, str2));
    }

    public static ParseErrorException fromContext(String str, int i, int i2, String str2) {
        return new ParseErrorException(describeContext(str, i, i2, str2));
    }

    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    public static String describeContext(String str, int i, int i2, String str2) {
        int length;
        if (i2 < 0) {
            length = str2.length();
        } else {
            length = i2;
        }
        StringBuilder sb = new StringBuilder(str);
        sb.append(": ");
        if (i > 8) {
            sb.append("...");
            sb.append(str2, i - 5, i);
        } else {
            sb.append(str2, 0, i);
        }
        sb.append('[');
        sb.append(str2.substring(i, length));
        sb.append(']');
        if (str2.length() - length > 8) {
            sb.append(str2, length, length + 5);
            sb.append("...");
        } else {
            sb.append(str2, length, str2.length());
        }
        return sb.toString();
    }
}
