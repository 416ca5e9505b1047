/* Stand-in for the sign-in SDK's FirebaseAuthInvalidUserException (firebase-auth is not served). */
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
