/* Stand-in for the sign-in SDK's FirebaseAuthWeakPasswordException (firebase-auth is not served): a password too short. */
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String errorCode, String message, String reason) {
        super(errorCode, message);
    }
}
