package unnamed;

/** Stand-in for the auth REST client's response parser of signupNewUser: the response's id token. */
public final class SignupCallback {
    public SignupRequest parse(String json) throws org.json.JSONException {
        return new SignupRequest(new org.json.JSONObject(json).optString("idToken", null));
    }
}
