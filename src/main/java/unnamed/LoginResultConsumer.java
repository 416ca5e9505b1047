/*
 * Turns each login result into events on the view model's result publisher. Every result first
 * publishes loading. A SUCCESS status then publishes a success carrying the token, credential,
 * user information and entitlements. Any other status first calls c() on the FirebaseAuth instance
 * and then publishes an error.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.data.user.UserInformation;
import com.galtevia.service.ILoginFlow$LoginResult;

public final class LoginResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final LoginViewModel viewModel;
    public final Credential loginRequest;
    public final String token;

    public LoginResultConsumer(LoginViewModel loginViewModel, Credential credential, String str) {
        this.viewModel = loginViewModel;
        this.loginRequest = credential;
        this.token = str;
    }

    @Override
    public final void accept(Object obj) {
        ILoginFlow$LoginResult loginResult = (ILoginFlow$LoginResult) obj;
        loginResult.getClass();
        LoginStatus status = loginResult.component1();
        GalteviaException galteviaException = loginResult.getException();
        UserInformation userInformation = loginResult.getUserInformation();
        ActiveEntitlements activeEntitlements = loginResult.getEntitlements();
        ResultPublisher resultSubject = this.viewModel.resultSubject;
        int i = LoadResult.initMarker;
        // Loading is published on every result, so subscribers always see loading immediately
        // followed by the final state.
        resultSubject.publish(LoadResults.loading());
        if (status == LoginStatus.SUCCESS) {
            resultSubject.publish(LoadResults.success(new LoginSuccess(this.token, this.loginRequest, userInformation, activeEntitlements)));
            // The early return keeps a success from reaching the Firebase call and the error
            // paths.
            return;
        }
        FirebaseAuth.getInstance().c();
        // Only a WRONG_ASSOCIATED_USER status that really carries a
        // GalteviaWrongAssociatedUserException passes through unchanged. Every other failure,
        // including one with a null exception, is wrapped in an OTHER_ERROR GalteviaLoginException
        // together with the credential and the original exception.
        if (status == LoginStatus.WRONG_ASSOCIATED_USER && (galteviaException instanceof GalteviaWrongAssociatedUserException)) {
            resultSubject.publish(LoadResults.error(galteviaException));
        } else {
            resultSubject.publish(LoadResults.error(new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, null, this.loginRequest, galteviaException)));
        }
    }
}
