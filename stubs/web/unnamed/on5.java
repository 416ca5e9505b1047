package unnamed;

/** Stand-in for firebase-auth's internal status-to-exception mapping (firebase-auth is not served): error codes to (code, message) pairs. */
public final class on5 {
    public static final android.util.SparseArray<android.util.Pair<String, String>> a = new android.util.SparseArray<>();

    static {
        a.put(17007, new android.util.Pair<>("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        a.put(17012, new android.util.Pair<>("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL", "An account already exists with the same email address but different sign-in credentials."));
        a.put(17025, new android.util.Pair<>("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        a.put(17078, new android.util.Pair<>("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account."));
    }

    /**
     * Always returns the base exception and knows only four codes; firebase-auth maps many more
     * codes and throws its collision or multi-factor subclasses for these.
     */
    public static s31 a(com.google.android.gms.common.api.Status status) {
        int statusCode = status.getStatusCode();
        android.util.Pair<String, String> error = a.get(statusCode);
        return new s31(b(statusCode), c(error != null ? error.second : "An internal error has occurred.", status));
    }

    public static String b(int statusCode) {
        android.util.Pair<String, String> error = a.get(statusCode);
        return error != null ? error.first : "INTERNAL_ERROR";
    }

    public static String c(String message, com.google.android.gms.common.api.Status status) {
        String detail = status.getStatusMessage();
        return detail == null || detail.isEmpty() ? message : message + " [ " + detail + " ]";
    }
}
