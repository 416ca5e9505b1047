package unnamed;

public final class OverlayDisplayState {
    public final String sessionToken;
    public final int statusCode;
    public final Boolean userInteracted;
    public final int uiMode;

    public OverlayDisplayState(
            int statusCode, String str, int uiMode, Boolean bool) {
        this.statusCode = statusCode;
        this.sessionToken = str;
        this.uiMode = uiMode;
        this.userInteracted = bool;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayDisplayState) {
            OverlayDisplayState overlayDisplayState = (OverlayDisplayState) obj;
            if (this.statusCode == overlayDisplayState.statusCode) {
                String str = this.sessionToken;
                String str2 = overlayDisplayState.sessionToken;
                if ((str == null ? str2 == null : str.equals(str2)) && this.uiMode == overlayDisplayState.uiMode) {
                    Boolean bool = this.userInteracted;
                    Boolean bool2 = overlayDisplayState.userInteracted;
                    if (bool == null ? bool2 == null : bool.equals(bool2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.sessionToken;
        int hashCode = str == null ? 0 : str.hashCode();
        Boolean bool = this.userInteracted;
        return (((hashCode ^ ((this.statusCode ^ 1000003) * 1000003)) * 1000003) ^ this.uiMode) * 1000003 ^ (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        int i = this.statusCode;
        int length = String.valueOf(i).length();
        String str = this.sessionToken;
        int length2 = String.valueOf(str).length();
        int i2 = this.uiMode;
        int length3 = String.valueOf(i2).length();
        Boolean bool = this.userInteracted;
        int length4 = String.valueOf(bool).length();
        StringBuilder sb = new StringBuilder((length + 46) + length2 + 9 + length3 + 17 + length4);
        sb.append("OverlayDisplayState{statusCode=");
        sb.append(i);
        sb.append(", sessionToken=");
        sb.append(str);
        sb.append(", uiMode=");
        sb.append(i2);
        sb.append(", userInteracted=");
        sb.append(bool);
        sb.append("}");
        return sb.toString();
    }
}
