package unnamed;

public final class OverlayUpdateRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    /**
     * Two requests are equal when both fields match, with two nulls counting as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OverlayUpdateRequest) {
            OverlayUpdateRequest overlayUpdateRequest = (OverlayUpdateRequest) o;
            String str = this.sessionToken;
            if (str == null ? overlayUpdateRequest.sessionToken == null : str.equals(overlayUpdateRequest.sessionToken)) {
                String str2 = this.appId;
                if (str2 == null ? overlayUpdateRequest.appId == null : str2.equals(overlayUpdateRequest.appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int hash = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        // Equal requests give equal hashes because both fields feed the hash, and a null field
        // contributes 0.
        return ((hash ^ 1000003) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        // The capacity is only a sizing hint: 49 covers the two labels (41 + 8 characters), and 1
        // covers the closing brace. A null value counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 49 + String.valueOf(str2).length() + 1);
        StringBuilderHelper.appendAll(sb, "OverlayDisplayUpdateRequest{sessionToken=", str, ", appId=", str2);
        sb.append("}");
        return sb.toString();
    }
}
