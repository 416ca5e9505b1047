/*
 * An AppException built from a message string alone, passed straight up.
 */
package unnamed;

public final class ServiceErrorException extends AppException {
    public ServiceErrorException(String str) {
        super(str);
    }
}
