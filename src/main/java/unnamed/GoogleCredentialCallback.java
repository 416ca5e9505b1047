/*
 * Routes the Credential Manager's answer into the login view model. A credential holding a Google
 * ID token passes its token to signInWithGoogle. Every other outcome is logged and ends in failed:
 * another credential type, a token that cannot be read, or onError. failed finishes the login with
 * an ERROR state of type GOOGLE wrapping the cause.
 */
package unnamed;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import app.login2.LoginType;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import com.galtevia.api.exception.GalteviaLoginException;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import timber.log.Timber;

/**
 * The answer of the Credential Manager to the Google sign-in button: a Google ID token signs in
 * to the app's account through the login view model; no credential, a cancelled picker or any
 * other credential type ends the flow with GOOGLE_SIGN_IN_FAILED.
 */
public final class GoogleCredentialCallback
        implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    public final LoginViewModel viewModel;

    public GoogleCredentialCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(GetCredentialResponse response) {
        Credential credential = response.getCredential();
        // Both tests are needed: the token arrives as a CustomCredential, and only its type string
        // tells it apart from other custom credentials.
        if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            try {
                // createFrom parses the credential's data bundle. A RuntimeException there becomes
                // the failure state instead of escaping the callback.
                String idToken = GoogleIdTokenCredential.createFrom(credential.getData()).getIdToken();
                viewModel.signInWithGoogle(idToken);
                // Keeps the success path from falling through to the failure below.
                return;
            } catch (RuntimeException e) {
                Timber.e(e, "Google ID token not readable");
                failed(e);
                return;
            }
        }
        Timber.e("unexpected credential type %s", credential.getType());
        // An unexpected credential type carries no exception, so the login error has a null cause.
        failed(null);
    }

    @Override
    public void onError(GetCredentialException e) {
        Timber.e(e, "Google sign in failed");
        failed(e);
    }

    private void failed(Exception cause) {
        // cause may be null; either way the view model is finished with the same
        // GOOGLE_SIGN_IN_FAILED error type.
        viewModel.finish(new LoginViewState(LoginViewState.Status.ERROR, LoginType.GOOGLE, null,
                new GalteviaLoginException(GalteviaLoginException.ErrorType.GOOGLE_SIGN_IN_FAILED, null,
                        LoginType.GOOGLE, cause)));
    }
}
