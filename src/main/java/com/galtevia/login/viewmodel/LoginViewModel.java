/*
 * Runs the login screen's authentication flows (email sign-in, account creation, password reset
 * and Google sign-in) against FirebaseAuth and publishes each step as a Resource<AuthState> on
 * authResult. Each public entry point starts a Firebase Task whose completion listener forwards to
 * a private handler along with the email or account that the handler later needs. Failures go
 * either to postAuthError, which turns Firebase exception types into GalteviaLoginException error
 * types, or straight to an OTHER_ERROR result. A successful email or Google login is reported only
 * after syncAndFinishLogin has run syncService.sync(true), whose subscription is held in
 * disposables.
 */
package com.galtevia.login.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.GoogleAuthProvider;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.common.resource.Resource;
import com.galtevia.service.SyncService;

public class LoginViewModel extends ViewModel {

    /**
     * The single output of this class. Values come as loading, then error or success. setValue
     * must run on the main thread, and Task listeners added without an executor are called on the
     * main thread.
     */
    @NonNull
    public final MutableLiveData<Resource<AuthState>> authResult = new MutableLiveData<>();
    private final io.a.b.a disposables = new io.a.b.a();
    public boolean hasPendingSignIn;
    private final SyncService syncService;

    /**
     * Package-private, so instances can only be built by code in this package.
     */
    LoginViewModel(SyncService syncService) {
        this.syncService = syncService;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.c();
    }

    /**
     * The email is captured by the listener because the success path never reads the Task's
     * result, and the passed-in email becomes AuthState.userId.
     */
    public void signInWithEmail(@NonNull String email, @NonNull String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Task task = auth
                .a(email, password);
        authResult.setValue(Resource.loading());
        task.addOnCompleteListener((OnCompleteListener<Object>) authTask -> onEmailSignInComplete(email, authTask));
    }

    /**
     * On success the Task's value is ignored and the outcome depends only on the sync. On failure
     * authTask.e() is handed to postAuthError with the email, so the error still carries the typed
     * address.
     */
    private void onEmailSignInComplete(String email, Task authTask) {
        if (authTask.b()) {
            c.a.a.a("signInWithEmailAndPassword:success");
            syncAndFinishLogin(email, LoginMethod.USERID_PASSWORD);
        } else {
            postAuthError(authTask.e(), email, LoginMethod.USERID_PASSWORD);
        }
    }

    /**
     * The first instanceof that matches decides the type, so the order of checks matters.
     * FirebaseAuthWeakPasswordException is a subclass of FirebaseAuthInvalidCredentialsException,
     * so testing it second keeps a weak password from showing up as WRONG_CREDENTIALS. A null
     * exception fails every instanceof and ends as OTHER_ERROR. Every branch attaches an
     * AuthState.
     */
    private void postAuthError(@Nullable Exception exception, @Nullable String email, @Nullable LoginMethod loginMethod) {
        if (exception instanceof FirebaseAuthUserCollisionException) {
            authResult.setValue(Resource
                    .errorWithData(new GalteviaLoginException(GalteviaLoginException.ErrorType.ACCOUNT_ALREADY_IN_USE, exception),
                            new AuthState(email, loginMethod)));
        } else if (exception instanceof FirebaseAuthWeakPasswordException) {
            authResult.setValue(Resource
                    .errorWithData(new GalteviaLoginException(GalteviaLoginException.ErrorType.PASSWORD_TOO_SHORT, exception),
                            new AuthState(email, loginMethod)));
        } else if (exception instanceof FirebaseAuthInvalidUserException) {
            authResult.setValue(Resource
                    .errorWithData(new GalteviaLoginException(GalteviaLoginException.ErrorType.USER_UNKNOWN, exception),
                            new AuthState(email, loginMethod)));
        } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            authResult.setValue(Resource
                    .errorWithData(new GalteviaLoginException(GalteviaLoginException.ErrorType.WRONG_CREDENTIALS, exception),
                            new AuthState(email, loginMethod)));
        } else {
            authResult.setValue(Resource
                    .errorWithData(new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, exception),
                            new AuthState(email, loginMethod)));
        }
    }

    /**
     * Handled the same way as email sign-in, so a newly created account also waits for the sync
     * before it is reported as logged in.
     */
    public void createAccountWithEmail(@NonNull String email, @NonNull String password) {
        FirebaseAuth.getInstance().b(email, password)
                .addOnCompleteListener((OnCompleteListener<AuthResult>) task -> onCreateAccountComplete(email, task));
    }

    private void onCreateAccountComplete(String email, Task<AuthResult> task) {
        if (task.b()) {
            c.a.a.a("createUserWithEmail:success");
            syncAndFinishLogin(email, LoginMethod.USERID_PASSWORD);
        } else {
            postAuthError(task.e(), email, LoginMethod.USERID_PASSWORD);
        }
    }

    /**
     * Unlike the login flows, success here posts its result directly without going through
     * syncAndFinishLogin.
     */
    public void sendPasswordReset(@NonNull String email) {
        authResult.setValue(Resource.loading());
        FirebaseAuth.getInstance().a(email)
                .addOnCompleteListener((OnCompleteListener<Void>) task -> onPasswordResetComplete(email, task));
    }

    private void onPasswordResetComplete(String email, Task<Void> task) {
        if (task.b()) {
            c.a.a.a("sendPasswordResetEmail:success");
            // A null loginMethod is what separates a reset-mail success from a login success for
            // observers.
            authResult.setValue(Resource.success(new AuthState(email, null)));
        } else {
            postAuthError(task.e(), email, LoginMethod.USERID_PASSWORD);
        }
    }

    /**
     * Takes the Intent returned by the Google sign-in activity. getSignedInAccountFromIntent
     * returns an already completed Task, which is why getResult can be read right away instead of
     * through a listener.
     */
    public void signInWithGoogleIntent(Intent intent) {
        authResult.setValue(Resource.loading());
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                firebaseAuthWithGoogle(account);
            }
        } catch (ApiException e) {
            // The error wraps task.e(), while the caught e is only logged. No AuthState is
            // attached here.
            authResult.setValue(Resource
                    .error(new GalteviaLoginException(GalteviaLoginException.ErrorType.GOOGLE_SIGN_IN_FAILED, task.e())));
            c.a.a.b(e, "Google sign in failed");
        }
    }

    /**
     * The second argument to getCredential is null. The account is passed on to the listener so
     * that the success path can take its user id from acct.c().
     */
    private void firebaseAuthWithGoogle(@NonNull GoogleSignInAccount acct) {
        c.a.a.a("firebaseAuthWithGoogle: %s", acct.a());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(acct.b(), null))
                .addOnCompleteListener((OnCompleteListener<AuthResult>) task -> onGoogleCredentialComplete(acct, task));
    }

    private void onGoogleCredentialComplete(GoogleSignInAccount acct, Task<AuthResult> task) {
        if (task.b()) {
            c.a.a.a("signInWithCredential:success");
            // For Google logins AuthState.userId is acct.c(), not an email typed by the user.
            syncAndFinishLogin(acct.c(), LoginMethod.GOOGLE);
        } else {
            // This path skips postAuthError, so any Google credential failure is OTHER_ERROR with
            // no AuthState.
            c.a.a.a(task.e(), "signInWithCredential:failure");
            authResult
                    .setValue(Resource.error(new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, task.e())));
        }
    }

    /**
     * A successful Firebase login is only reported once the sync has run. The login result is
     * taken from the sync result, not from the Firebase task. If the sync stream fails with an
     * error, the user is signed out and an OTHER_ERROR result is posted.
     */
    private void syncAndFinishLogin(@Nullable String email, @NonNull LoginMethod loginMethod) {
        disposables.c();
        // sync(true) produces one SyncResult per emission for handleSyncResult, with the email and
        // method captured from the caller. The second lambda handles a stream error instead of a
        // status.
        disposables.a(syncService.sync(true)
                .b(io.a.i.a.b())
                .a(io.a.a.b.a.a())
                .a((io.a.d.e<SyncService.SyncResult>) syncResult -> handleSyncResult(email, loginMethod, syncResult),
                        (io.a.d.e<Throwable>) throwable -> {
                            // FirebaseAuth's d() is called before the error is posted, so
                            // observers see the error only after that call.
                            FirebaseAuth.getInstance().d();
                            authResult.setValue(Resource
                                    .error(new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, throwable)));
                        })
        );

    }

    /**
     * Any status other than SUCCESS calls FirebaseAuth's d() first. The sync error is passed
     * through unchanged only when the status is WRONG_ASSOCIATED_USER and the error is a
     * GalteviaWrongAssociatedUserException, so observers can tell that case apart. For example,
     * WRONG_ASSOCIATED_USER with some other exception type is still wrapped as OTHER_ERROR.
     */
    private void handleSyncResult(String email, LoginMethod loginMethod, SyncService.SyncResult syncResult) {
        if (syncResult.getStatus() != SyncService.SyncStatus.SUCCESS) {
            FirebaseAuth.getInstance().d();
            // it is possible that sync fails because current user is not associated with the galtevia account
            if (syncResult.getStatus() == SyncService.SyncStatus.WRONG_ASSOCIATED_USER && syncResult.getError() instanceof GalteviaWrongAssociatedUserException) {
                authResult.setValue(Resource
                        .error(syncResult.getError()));
            } else {
                authResult.setValue(Resource
                        .error(new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, syncResult.getError())));
            }
        } else {
            authResult
                    .setValue(Resource.success(new AuthState(email, loginMethod)));
        }
    }


    /**
     * Success and error payload for authResult. The fields are public and mutable. userId holds
     * the typed email or acct.c(), and loginMethod is null for a password reset.
     */
    public static final class AuthState {
        @Nullable
        public String userId;
        @Nullable
        public LoginMethod loginMethod;

        AuthState(@Nullable String userId, @Nullable LoginMethod loginMethod) {
            this.userId = userId;
            this.loginMethod = loginMethod;
        }
    }
}
