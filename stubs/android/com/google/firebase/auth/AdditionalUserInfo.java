/* Stand-in for the sign-in SDK's AdditionalUserInfo (firebase-auth is not served): what a sign-in tells besides the user. */
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True when this sign-in made the account. */
    boolean isNewUser();

    String getProviderId();
}
