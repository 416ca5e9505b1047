/*
 * An IllegalStateException subtype that carries only a message and is visible within this package.
 */
package unnamed;

final class InvalidStateException extends IllegalStateException {
  public InvalidStateException(String message) {
    super(message);
  }
}
