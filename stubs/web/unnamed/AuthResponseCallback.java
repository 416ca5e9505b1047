package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for firebase-auth's internal API callbacks (the SDK is not served): each method ends one call. */
public interface AuthResponseCallback {
    void handleResult(Status status, ConfigSource source);

    void onLinkResult(LinkResponse response);

    void onSecondFactorRequired(SecondFactorInfo info);

    void onStatusResult(TaggedHolder4 holder);

    void onTokenResponse(TokenResponse response);

    void onTokenAndAccount(TokenResponse response, AccountInfo account);

    void onStatusError(Status status);

    void onDone();

    void onFinished();

    void onCancelled();
}
