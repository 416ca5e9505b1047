package unnamed;

import com.google.android.play.core.install.InstallException;

/** Stand-in for the app update SDK's error of a request it could not make (Play's InstallException with its error code). */
public final class UpdateException extends InstallException {
    public UpdateException(int errorCode) {
        super(errorCode);
    }
}
