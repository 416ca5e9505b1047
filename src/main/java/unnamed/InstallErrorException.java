/*
 * Exception carrying a Status whose message names an install error code, using k95's two lookup
 * maps; a zero code is logged and rejected after the Status is built.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public class InstallErrorException extends cg {
  public InstallErrorException(int errorCode) {
    super(new Status(errorCode, installErrorMessage(errorCode), null, null));
    if (errorCode == 0) {
      g74.l("errorCode should not be 0.");
      throw new NullPointerException();
    }
  }

  private static String installErrorMessage(int errorCode) {
    // Name and reference anchor are added only when both maps hold the code; otherwise the message
    // ends after the colon, e.g. "Install Error(5): ".
    String errorName =
        k95.a.containsKey(errorCode)
            && k95.b.containsKey(errorCode)
            ? k95.a.get(errorCode)
                + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                + k95.b.get(errorCode)
                + ")"
            : "";
    return String.format(
        Locale.getDefault(), "Install Error(%d): %s", errorCode, errorName);
  }
}
