package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stands in for firebase-auth's internal mapping of a server error message ("CODE : detail") to a
 * Status (the SDK is not served). Codes it does not know give the internal-error code 17499.
 */
public final class StatusMapper {
    private StatusMapper() {
    }

    public static Status fromMessage(String message) {
        if (message == null) {
            return new Status(17499);
        }
        int separator = message.indexOf(':');
        String code = (separator >= 0 ? message.substring(0, separator) : message).trim();
        String detail = separator >= 0 ? message.substring(separator + 1).trim() : null;
        int statusCode;
        switch (code) {
            case "REQUIRES_SECOND_FACTOR_AUTH":
                statusCode = 17078;
                break;
            case "EMAIL_EXISTS":
                statusCode = 17007;
                break;
            case "INVALID_PASSWORD":
                statusCode = 17009;
                break;
            case "USER_DISABLED":
                statusCode = 17005;
                break;
            case "EMAIL_NOT_FOUND":
            case "USER_NOT_FOUND":
                statusCode = 17011;
                break;
            case "TOO_MANY_ATTEMPTS_TRY_LATER":
                statusCode = 17010;
                break;
            case "WEAK_PASSWORD":
                statusCode = 17026;
                break;
            default:
                statusCode = 17499;
                break;
        }
        return new Status(statusCode, detail);
    }
}
