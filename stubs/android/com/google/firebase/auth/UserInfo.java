/* Stand-in for the sign-in SDK's UserInfo (firebase-auth is not served): one provider entry of a user. */
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getEmail();

    String getDisplayName();
}
