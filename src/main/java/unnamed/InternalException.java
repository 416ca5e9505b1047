/*
 * Unchecked exception that carries only a message and is visible only within this package.
 */
package unnamed;

final class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }
}
