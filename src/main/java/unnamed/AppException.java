package unnamed;

/**
 * Exception carrying only a message; adds no state to BaseException.
 */
public class AppException extends BaseException {
  public AppException(String message) {
    super(message);
  }
}
