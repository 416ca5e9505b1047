/*
 * An exception that carries only a message string, passed unchanged to AppException.
 */
package unnamed;

public final class MessageException extends AppException {
    public MessageException(String str) {
        super(str);
    }
}
