/*
 * Unchecked exception for parse failures. Its message quotes the failing span of the input in
 * brackets, with a little surrounding text.
 */
package unnamed;

public final class ParseErrorException extends RuntimeException {
    public ParseErrorException(String message) {
        super(message);
    }

    /**
     * Brackets the single character at position.
     */
    public static ParseErrorException atPosition(String message, int position, String input) {
        return new ParseErrorException(describeContext(message, position, position + 1, input));
    }

    public static ParseErrorException fromContext(String message, int start, int end, String input) {
        return new ParseErrorException(describeContext(message, start, end, input));
    }

    /**
     * Returning this without filling in the stack trace means these exceptions carry no captured
     * stack trace, which keeps them cheap to create.
     */
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    /**
     * end < 0 means up to the end of input, and start must not exceed that end. Each side is cut
     * to five characters plus "..." once more than eight are there. Example: message "bad", input
     * "abcdefghijklmnop", start 10 and end 11 give "bad: ...fghij[k]lmnop".
     */
    public static String describeContext(String message, int start, int end, String input) {
        int endIndex;
        if (end < 0) {
            endIndex = input.length();
        } else {
            endIndex = end;
        }
        StringBuilder sb = new StringBuilder(message);
        sb.append(": ");
        if (start > 8) {
            sb.append("...");
            sb.append(input, start - 5, start);
        } else {
            sb.append(input, 0, start);
        }
        sb.append('[');
        sb.append(input.substring(start, endIndex));
        sb.append(']');
        if (input.length() - endIndex > 8) {
            sb.append(input, endIndex, endIndex + 5);
            sb.append("...");
        } else {
            sb.append(input, endIndex, input.length());
        }
        return sb.toString();
    }
}
