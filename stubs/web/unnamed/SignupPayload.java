package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the auth REST client's signupNewUser body (kind 0): e-mail, password, name, tenant and token. */
public final class SignupPayload implements JsonRequestBody {
    public final String email;
    public final String password;
    public final String displayName;
    public final String tenantId;
    public final String idToken;
    public final byte kind;

    public SignupPayload(String email, String password, String displayName, String tenantId, String idToken, byte kind) {
        this.email = email;
        this.password = password;
        this.displayName = displayName;
        this.tenantId = tenantId;
        this.idToken = idToken;
        this.kind = kind;
    }

    @Override
    public String toJson() {
        JSONObject body = new JSONObject();
        try {
            body.putOpt("email", email);
            body.putOpt("password", password);
            body.putOpt("displayName", displayName);
            body.putOpt("tenantId", tenantId);
            body.putOpt("idToken", idToken);
            body.put("returnSecureToken", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
