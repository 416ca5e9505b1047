/*
 * Holds a session token and an app id, either of which may be null. Equality, hashing and the
 * printed form are all built from both fields. Two requests are equal when each pair of fields is
 * equal or both are null.
 */
package unnamed;

public final class OverlayUpdateRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OverlayUpdateRequest) {
            OverlayUpdateRequest request = (OverlayUpdateRequest) o;
            String sessionToken = this.sessionToken;
            if (sessionToken == null ? request.sessionToken == null : sessionToken.equals(request.sessionToken)) {
                String appId = this.appId;
                if (appId == null ? request.appId == null : appId.equals(request.appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String sessionToken = this.sessionToken;
        int hash = sessionToken == null ? 0 : sessionToken.hashCode();
        String appId = this.appId;
        // Null fields count as 0 in the hash. The first hash is mixed as (h ^ 1000003) * 1000003,
        // with int overflow allowed, and is then XORed with the second hash.
        return ((hash ^ 1000003) * 1000003) ^ (appId != null ? appId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String sessionToken = this.sessionToken;
        String appId = this.appId;
        // The literal text is 49 characters, the 41 of the prefix plus the 8 of ", appId=", and 1
        // more is for the closing brace. String.valueOf prints a null field as "null", so its
        // length is 4.
        StringBuilder sb = new StringBuilder(String.valueOf(sessionToken).length() + 49 + String.valueOf(appId).length() + 1);
        StringBuilderHelper.appendAll(sb, "OverlayDisplayUpdateRequest{sessionToken=", sessionToken, ", appId=", appId);
        sb.append("}");
        return sb.toString();
    }
}
