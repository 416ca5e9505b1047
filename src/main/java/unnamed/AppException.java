package unnamed;

import com.google.firebase.FirebaseException;

/**
 * Exception carrying only a message; adds no state to FirebaseException.
 */
public class AppException extends FirebaseException {
  public AppException(String message) {
    super(message);
  }
}
