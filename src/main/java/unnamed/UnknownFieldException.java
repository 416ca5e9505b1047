/*
 * Decoding error for an unrecognized field index, which is placed in the message.
 */
package unnamed;

public final class UnknownFieldException extends DecodingException {
    public UnknownFieldException(int i) {
        super(TextUtil.concat(i, "An unknown field for index "));
    }
}
