/*
 * Immutable value holding a status code, session token, UI mode and user-interaction flag, with
 * equality, hashing and text built from all four fields.
 */
package unnamed;

public final class OverlayDisplayState {
    public final String sessionToken;
    public final int statusCode;
    public final Boolean userInteracted;
    public final int uiMode;

    public OverlayDisplayState(
            int statusCode, String sessionToken, int uiMode, Boolean userInteracted) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
        this.uiMode = uiMode;
        this.userInteracted = userInteracted;
    }

    /**
     * Compares status code, session token, UI mode and interaction flag in that order; a null
     * token or flag equals only null.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof OverlayDisplayState) {
            OverlayDisplayState state = (OverlayDisplayState) other;
            if (this.statusCode == state.statusCode) {
                String sessionToken = this.sessionToken;
                String otherSessionToken = state.sessionToken;
                if ((sessionToken == null ? otherSessionToken == null : sessionToken.equals(otherSessionToken)) && this.uiMode == state.uiMode) {
                    Boolean userInteracted = this.userInteracted;
                    Boolean otherUserInteracted = state.userInteracted;
                    if (userInteracted == null ? otherUserInteracted == null : userInteracted.equals(otherUserInteracted)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts from the status code XOR 1000003, multiplies by 1000003 between fields and XORs in
     * token, UI mode and flag; a null token or flag adds 0. Equal objects hash alike because the
     * same four fields feed both methods.
     */
    public final int hashCode() {
        String sessionToken = this.sessionToken;
        int hashCode = sessionToken == null ? 0 : sessionToken.hashCode();
        Boolean userInteracted = this.userInteracted;
        return (((hashCode ^ ((this.statusCode ^ 1000003) * 1000003)) * 1000003) ^ this.uiMode) * 1000003 ^ (userInteracted != null ? userInteracted.hashCode() : 0);
    }

    public final String toString() {
        int statusCode = this.statusCode;
        int statusCodeLength = String.valueOf(statusCode).length();
        String sessionToken = this.sessionToken;
        int sessionTokenLength = String.valueOf(sessionToken).length();
        int uiMode = this.uiMode;
        int uiModeLength = String.valueOf(uiMode).length();
        Boolean userInteracted = this.userInteracted;
        int userInteractedLength = String.valueOf(userInteracted).length();
        // Capacity adds the fixed label lengths (31 and 15 for the first two labels, then 9 and
        // 17) to each field's printed length; a null token or flag prints as "null".
        StringBuilder sb = new StringBuilder((statusCodeLength + 46) + sessionTokenLength + 9 + uiModeLength + 17 + userInteractedLength);
        sb.append("OverlayDisplayState{statusCode=");
        sb.append(statusCode);
        sb.append(", sessionToken=");
        sb.append(sessionToken);
        sb.append(", uiMode=");
        sb.append(uiMode);
        sb.append(", userInteracted=");
        sb.append(userInteracted);
        sb.append("}");
        return sb.toString();
    }
}
