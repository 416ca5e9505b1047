/* Stand-in for the sign-in SDK's AuthResult (firebase-auth is not served): the outcome of a sign-in. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    /** Whether the sign-in made a new account, and with which provider. */
    AdditionalUserInfo getAdditionalUserInfo();
}
