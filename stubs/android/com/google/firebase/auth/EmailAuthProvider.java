/* Stand-in for the sign-in SDK's EmailAuthProvider (firebase-auth is not served): the password provider's id. */
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";
}
