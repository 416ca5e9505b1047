/*
 * Login view model that publishes every outcome as a LoadResult on resultSubject for observers.
 * signInWithGoogleCredential accepts only Google ID token credentials: it reads the token from the
 * credential bundle and hands it to FirebaseAuth with a completion listener; any other credential
 * emits idle and then a failure. fetchUserProfile chains an HTTP call through repository stages
 * and delivers to handlers on the main scheduler, and its observer is kept in disposables.
 * handleLoginException maps auth exception types to login error types and emits them through
 * emitError. onCleared and each new fetch clear disposables.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.api.exception.GalteviaLoginException.ErrorType;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public final class LoginViewModel extends BaseViewModel {
   public final RemoteDataSource remoteDataSource;
   public boolean inProgress;
   public final MutableLiveValue resultSubject;
   /**
    * Cleared before each fetch and in onCleared, so at most one profile observer stays tracked
    * here.
    */
   public final DisposableSet disposables;

   public LoginViewModel(final RemoteDataSource remoteDataSource) {
      super();
      this.remoteDataSource = remoteDataSource;
      this.resultSubject = new MutableLiveValue();
      this.disposables = new DisposableSet((byte) 0);
   }

   /**
    * Does nothing when no current user exists. Otherwise it resolves the FirebaseAuth instance for
    * the user's appName and submits a request carrying the user, with one callback object serving
    * as both the result and the failure callback. A completion listener is attached to the
    * returned task.
    */
   public static void signOutCurrentUser() {
      final AuthUser user = FirebaseAuth.getInstance().a();
      if (user != null) {
         final FirebaseAuth auth = FirebaseAuth.getInstance(AppRegistry.getApp(user.appName));
         AuthApiClient client = auth.e;
         UserRequestCallback callback = new UserRequestCallback(auth, user);
         // Fails with a NullPointerException if the auth instance holds no client.
         client.getClass();
         ApiRequest request = new UserApiRequest(5, (byte) 0);
         request.user = user;
         request.resultCallback = callback;
         request.failureCallback = callback;
         client.execute(request).addOnCompleteListener(new TaskCompleteListener((byte) 11));
      }
   }

   /**
    * Returns the current user's uid, or null when no user is present. If the auth lookup throws
    * IllegalStateException, the exception is logged and null is returned instead of propagating.
    */
   public static String getCurrentUserId() {
      try {
         final AuthUser user = FirebaseAuth.getInstance().a();
         return user != null ? user.info.uid : null;
      } catch (final IllegalStateException e) {
         Timber.a.logException(e);
         return null;
      }
   }

   /**
    * Replaces any earlier profile fetch. The HTTP call is chained with a user request step and
    * then passed through three repository stages. Results arrive on the main scheduler: the
    * success handler gets the login provider and access token, and the error handler gets the
    * provider.
    */
   public final void fetchUserProfile(final String userId, final String accessToken, final LoginProvider loginType) {
      this.disposables.clear();
      // A null userId fails here with a NullPointerException before any request is built.
      userId.getClass();
      final RemoteDataSource dataSource = this.remoteDataSource;
      final UserApi api = dataSource.userApi;
      userId.getClass();
      final Object[] pathArgs = new Object[]{userId};
      final Locale locale = Locale.US;
      final String path = String.format(locale, "v2/users/", Arrays.copyOf(pathArgs, 1));
      final Object[] bodyArgs = new Object[]{userId};
      // Formats with Locale.US, so an id of abc gives {"f_uid" : "abc"}.
      final String body = String.format(locale, "{\"f_uid\" : \"%s\"}", Arrays.copyOf(bodyArgs, 1));
      final SingleOperator request = HttpRequests.send(api.client, path, body).chain(new UserRequestStep(api, userId));
      final SingleOperator mapped = new SingleOperator(request, new RepositoryMapper(dataSource, (byte) 18), (byte) 0);
      final SingleStage handled = new SingleStage(mapped, new RepositoryCallback(dataSource, (byte) 19), (byte) 2);
      final SingleTask source = new SingleStage(handled, new RepositoryHandler(dataSource, (byte) 21), (byte) 2);
      final TaskScheduler scheduler = UiSchedulers.main();
      final ProfileSuccessHandler onSuccess = new ProfileSuccessHandler(this, loginType, accessToken);
      final ProfileErrorHandler onError = new ProfileErrorHandler(this, loginType);
      final CallbackObserver observer = new CallbackObserver(onSuccess, onError, (byte) 0);
      try {
         // A NullPointerException from subscribe is rethrown unchanged; any other throwable is
         // wrapped with the message "subscribeActual failed".
         source.subscribe(new SchedulingObserver(observer, scheduler, (byte) 2));
      } catch (final NullPointerException e) {
         throw e;
      } catch (final Throwable e) {
         throw ErrorWrapping.wrap(e, "subscribeActual failed", e);
      }
      // Added only after subscribe returns, so a throwing subscribe leaves nothing tracked.
      this.disposables.add(observer);
   }

   /**
    * The credential type string must match exactly. Any exception while reading the bundle,
    * including a null id or id token rejected by requireNonNull, becomes a
    * CredentialParsingException.
    */
   public final void signInWithGoogleCredential(final StoredCredential credential) {
      if (credential instanceof CustomStoredCredential && ((String) credential.type).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
         final Bundle data = (Bundle)credential.data;
         data.getClass();
         GoogleAccountToken token;
         try {
            String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String rawIdToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            Uri profilePictureUri;
            // API 33 and above read the picture Uri through a helper; older versions use the
            // untyped getParcelable.
            if (Build.VERSION.SDK_INT >= 33) {
               profilePictureUri = (Uri) Api33Helper.getProfilePictureUri(data);
            } else {
               profilePictureUri = (Uri)data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            }

            String phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            token = new GoogleAccountToken(
               Objects.requireNonNull(id), Objects.requireNonNull(rawIdToken), displayName, familyName, givenName, profilePictureUri, phoneNumber
            );
         } catch (final Exception e) {
            throw new CredentialParsingException(e);
         }
         final Logger2 logger = Timber.a;
         final String idToken = token.idToken;
         logger.logFormatted("firebaseAuthWithGoogle", new Object[0]);
         final FirebaseAuth auth = FirebaseAuth.getInstance();
         auth.getClass();
         // Only the id token goes into GoogleTokenCredential, with null as the second argument.
         // SignInCompleteListener receives this view model for the outcome.
         auth.b(new GoogleTokenCredential(idToken, null)).addOnCompleteListener(new SignInCompleteListener(this, (byte) 26));
      } else {
         Timber.a.logMessage("Credential is not of type Google ID!");
         // Idle is pushed first and the failure second. The failure, with provider GOOGLE and no
         // username or cause, is the value left in place.
         final LoadResult idle = Results.idle();
         final LiveValue result = this.resultSubject;
         result.setValue(idle);
         result.setValue(
            Results.failure(
               new GalteviaLoginException(
                  ErrorType.GOOGLE_SIGN_IN_FAILED, null, LoginProvider.GOOGLE, null
               )
            )
         );
      }
   }

   /**
    * Checks run in order, so an exception matching several types gets the first match. Every
    * branch uses the USERID_PASSWORD provider and passes the original exception as the cause.
    */
   public final void handleLoginException(final Exception exception, final String username) {
      if (exception instanceof AccountInUseException) {
         this.emitError(
            new GalteviaLoginException(
               ErrorType.ACCOUNT_ALREADY_IN_USE, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else if (exception instanceof WeakPasswordAuthException) {
         // Weak-password and invalid-password exceptions both map to PASSWORD_TOO_SHORT.
         this.emitError(
            new GalteviaLoginException(
               ErrorType.PASSWORD_TOO_SHORT, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else if (exception instanceof UnknownUserException) {
         this.emitError(
            new GalteviaLoginException(
               ErrorType.USER_UNKNOWN, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else if (exception instanceof WrongCredentialsException) {
         this.emitError(
            new GalteviaLoginException(
               ErrorType.WRONG_CREDENTIALS, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else if (exception instanceof InvalidPasswordException) {
         this.emitError(
            new GalteviaLoginException(
               ErrorType.PASSWORD_TOO_SHORT, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else if (!(exception instanceof BaseException)
         || ((BaseException)exception).getMessage() == null
         || !StringUtils.contains(((BaseException)exception).getMessage(), "PASSWORD_DOES_NOT_MEET_REQUIREMENTS", false)) {
         // Taken for non-BaseException types, for a null message, or for a message lacking
         // PASSWORD_DOES_NOT_MEET_REQUIREMENTS; all of these give OTHER_ERROR. A BaseException
         // whose message contains that text reaches the else branch and gives PASSWORD_TOO_SHORT.
         this.emitError(
            new GalteviaLoginException(
               ErrorType.OTHER_ERROR, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      } else {
         this.emitError(
            new GalteviaLoginException(
               ErrorType.PASSWORD_TOO_SHORT, username, LoginProvider.USERID_PASSWORD, exception
            )
         );
      }
   }

   public final void emitError(final GalteviaLoginException exception) {
      // The error details hold the exception's username and login type, and their last two fields
      // are null.
      final LoadResult result = Results.failureWithDetails(exception, new LoginErrorInfo(exception.username, exception.loginType, null, null));
      this.resultSubject.setValue(result);
   }

   @Override
   public final void onCleared() {
      this.disposables.clear();
   }
}
