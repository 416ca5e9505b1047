/*
 * Bundles many small callbacks into one class: it holds a target object and a byte code, and
 * implements several callback interfaces so that one holder can act as a Sentry scope callback, a
 * task listener or continuation, a window-insets listener, an input-method content listener or a
 * plain runnable. Each interface method casts target to the one type that method needs, so a
 * holder works only when it is registered for the interface that matches its target. The byte code
 * picks the branch in onComplete and onSuccess, and no other method reads it. sendRequest posts a
 * gzip-compressed JSON payload over HTTP and turns the reply into a TransportResponse, folding
 * connection and encoding failures into status codes 500 and 400.
 */
package unnamed;

import app.map.controller.MapFragment;
import android.content.ClipData;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.studioeleven.galtevia.R;
import app.login2.LoginType;
import app.login2.LoginViewModel;
import app.login2.LoginViewState;
import app.login.AppleLoginFragment;
import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.data.Optional;
import com.galtevia.help.FragmentDebugInfo;
import com.galtevia.news.FragmentNews;
import com.galtevia.forecast.map.FragmentNorteVio;
import com.galtevia.widget.ActivityWidgetConfigure;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

public final class CallbackHolder implements io.sentry.ScopeCallback, CompletionAction, SuccessContinuation, OnSuccessListener, OnCompleteListener, WindowInsetsListener, OnFailureListener, Callback, InputConnectionCompat.OnCommitContentListener, Continuation {
    /**
     * Picks the branch in onComplete and onSuccess; every other method ignores it.
     */
    public final byte cancelPending;
    /**
     * The object each callback works on; its required type depends on which method runs, and a
     * wrong type fails with ClassCastException at that method's cast.
     */
    public final Object target;

    public CallbackHolder(Object target, byte cancelPending) {
        this.cancelPending = cancelPending;
        this.target = target;
    }

    /**
     * Starts the widget configuration screen's license check if it has one; a null check is
     * skipped without error.
     */
    @Override
    public void cancel() {
        license.LicenseCheckManager polyHolder = ((ActivityWidgetConfigure) this.target).getLicenseCheck();
        if (polyHolder != null) {
            polyHolder.start();
        }
    }

    /**
     * Posts the request body as gzip JSON and maps the outcome: 301, 302 and 307 return the
     * Location header as a redirect URL, 200 parses the body for the next-request wait and the NID
     * cookie, and any other code is returned as it is with no body read. Failures while opening or
     * writing the connection become 500 or 400 responses instead of exceptions.
     */
    public TransportResponse sendRequest(TransportHttpRequest mapMarkerDisplay) throws IOException {
        TransportConfig transportConfig = (TransportConfig) this.target;
        URL url = (URL) mapMarkerDisplay.url;
        String tag = ArgumentChecks.logTag("CctTransportBackend");
        // Level 4 is Log.INFO, the same level checked below for the status line.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Allows 30 seconds to connect and 130 seconds to read the reply.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so a 3xx reaches the check below and its Location goes
        // back in the response.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "5.0.0"));
        // The header has to match the gzip stream used below; Accept-Encoding lets the reply come
        // back gzipped, which the read path checks for.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The cookie and API key headers are added only when the request carries them; a null
        // value leaves the header out.
        String nidCookie = (String) mapMarkerDisplay.nidCookie;
        if (nidCookie != null) {
            // Sent as NID=value, the same cookie name that is parsed back out of Set-Cookie on
            // success.
            httpURLConnection.setRequestProperty("Cookie", "NID=".concat(nidCookie));
        }
        String apiKey = (String) mapMarkerDisplay.apiKey;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // try-with-resources closes the gzip stream before the raw stream, and closing the gzip
        // stream writes its trailer, so the body is complete before the response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            SocketHolder socketHolder = transportConfig.dataEncoder;
            RequestPayload requestPayload = (RequestPayload) mapMarkerDisplay.requestBody;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gZIPOutputStream);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            EncoderSettings encoderSettings = (EncoderSettings) socketHolder.settings;
            // The encoders and the ignore-nulls flag come from the configured encoder settings, so
            // that configuration decides the JSON shape.
            EventWriter eventWriter = new EventWriter(bufferedWriter, encoderSettings.objectEncoders, encoderSettings.valueEncoders, encoderSettings.fallbackEncoder, encoderSettings.ignoreNullValues);
            eventWriter.writeValue(requestPayload);
            eventWriter.finish();
            // The writers are not resources of the try, so this flush moves text still held in the
            // BufferedWriter into the gzip stream before it is closed.
            eventWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            ArgumentChecks.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new TransportResponse(500, null, 0L, null);
        } catch (CompressionException | IOException e) {
            ArgumentChecks.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new TransportResponse(400, null, 0L, null);
        }
        // Errors from here on are not caught, so an I/O failure while reading the reply reaches
        // the caller.
        final int responseCode = httpURLConnection.getResponseCode();
        String statusTag = ArgumentChecks.logTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        ArgumentChecks.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ArgumentChecks.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 307 skips to the Location branch at the end, a 404 returns at once with wait
        // 0 and no cookie, and only a 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L, null);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            TransportResponse transportResponse;
            // The nested handlers close the gzip and raw streams on every path, attach any close
            // failure to the original error as suppressed, and rethrow it.
            try {
                // The body is unzipped only when the server labels it gzip; otherwise the raw
                // stream is parsed.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Of the parsed JSON reply, only the next-request wait is kept.
                    final long nextRequestWaitMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis();
                    String setCookie = httpURLConnection.getHeaderField("Set-Cookie");
                    String responseCookie = null;
                    if (setCookie != null) {
                        // Example: "NID=abc; path=/" splits on ';', and each trimmed part is split
                        // at its first '=', so "NID=abc" gives ["NID", "abc"] and the cookie is
                        // abc; a part without '=' is skipped and only the first NID part is used.
                        String[] split = setCookie.split(";");
                        int length = split.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            String[] pair = split[i].trim().split("=", 2);
                            if (pair.length == 2 && pair[0].equals("NID")) {
                                responseCookie = pair[1];
                                break;
                            }
                            i++;
                        }
                    }
                    transportResponse = new TransportResponse(responseCode, null, nextRequestWaitMillis, responseCookie);
                } catch (Throwable error) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return transportResponse;
        }
        // For a redirect, the Location header becomes the response URL, with a wait of 0 and no
        // cookie.
        String location = httpURLConnection.getHeaderField("Location");
        return new TransportResponse(responseCode, new URL(location), 0L, null);
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and hands it to the
     * target view; returns true only when performReceiveContent returns null, meaning the view
     * took all of it.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentData, int flags, Bundle bundle) {
        Bundle extras;
        View view = (View) this.target;
        // On API 25 and up, flag bit 1 asks for read permission on the content URI; if granting it
        // fails, the content is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentData.requestPermission();
            } catch (Exception e) {
                io.sentry.android.core.SentryLogcatAdapter.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentData.unwrap();
            // The unwrapped platform info goes into a copy of the extras, so the caller's bundle
            // is never changed.
            if (bundle == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        } else {
            extras = bundle;
        }
        ClipData clipData = new ClipData(inputContentData.getDescription(), new ClipData.Item(inputContentData.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder contentBuilder = new ContentInfoCompat.Builder(clipData, 2);
        contentBuilder.setLinkUri(inputContentData.getLinkUri());
        contentBuilder.setExtras(extras);
        return ViewCompat.performReceiveContent(view, contentBuilder.build()) == null;
    }

    /**
     * Target must be a non-null Boolean, or unboxing throws; the tag value is "true" or "false".
     */
    @Override // io.sentry.ScopeCallback
    public void run(io.sentry.IScope scope) {
        Boolean plusUser = (Boolean) this.target;
        scope.getClass();
        // The same Plus flag ActivityMain tags its error logger with (PLUS_USER), on Sentry's scope.
        scope.setTag("plus_user", String.valueOf(plusUser.booleanValue()));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FragmentNorteVio fragmentNorteVio = (FragmentNorteVio) this.target;
        view.getClass();
        // The built map page has no menu buttons of its own to lay out again (its map menu is the
        // MapMenuDialogFragment); the default inset handling runs.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /**
     * Code 10 refreshes the account screen's verification banner, 11 shows debug text, 26 finishes
     * a Google credential sign-in, and any other code treats the result as the device location for
     * the map.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.cancelPending) {
            case 10: {
                AccountFragment accountFragment = (AccountFragment) this.target;
                task.getClass();
                // A null binding or a signed-out user skips the banner update.
                if (accountFragment.binding != null) {
                    FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (authUser != null) {
                        accountFragment.updateVerificationBanner(authUser);
                    }
                }
                return;
            }
            case 11: {
                FragmentDebugInfo fragmentDebugInfo = (FragmentDebugInfo) this.target;
                task.getClass();
                // Only a successful task with a non-null result is shown; failures do nothing.
                if (task.isSuccessful() && task.getResult() != null) {
                    fragmentDebugInfo.showDebugInfo((String) task.getResult());
                }
                return;
            }
            case 26: {
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                task.getClass();
                String userId = LoginViewModel.getCurrentUserId();
                androidx.lifecycle.MutableLiveData loginState = loginViewModel.getState();
                boolean successful = task.isSuccessful();
                LoginType provider = LoginType.GOOGLE;
                // Signing in counts only when the task succeeded and a current user id can be read
                // after it.
                if (successful && userId != null) {
                    AuthResult result = (AuthResult) task.getResult();
                    AdditionalUserInfo additionalData;
                    Boolean loggedNewUser;
                    // The new-user flag is read once for the log and again for the decision; a
                    // missing result or missing user info gives null, which matches neither TRUE
                    // nor FALSE below and so falls through to completing the login.
                    if (result != null && (additionalData = result.getAdditionalUserInfo()) != null) {
                        loggedNewUser = additionalData.isNewUser();
                    } else {
                        loggedNewUser = null;
                    }
                    Timber.d("isNewUser: %s", loggedNewUser);
                    Timber.d("signInWithCredential:success");
                    AuthResult result1 = (AuthResult) task.getResult();
                    AdditionalUserInfo additionalData1;
                    Boolean isNewUser;
                    if (result1 != null && (additionalData1 = result1.getAdditionalUserInfo()) != null) {
                        isNewUser = additionalData1.isNewUser();
                    } else {
                        isNewUser = null;
                    }
                    // Example: a new account with sign-up mode off posts kind 0, an existing
                    // account with sign-up mode on posts kind 1, and a new account in sign-up mode
                    // completes the login; kinds 0 and 1 run on the main thread through
                    // LoginResultAction.
                    if (ArgumentChecks.areEqual(isNewUser, Boolean.TRUE) && !loginViewModel.getSignUpMode()) {
                        new Handler(Looper.getMainLooper()).post(new LoginResultAction(loginViewModel, task, (byte) 0));
                    } else if (ArgumentChecks.areEqual(isNewUser, Boolean.FALSE) && loginViewModel.getSignUpMode()) {
                        new Handler(Looper.getMainLooper()).post(new LoginResultAction(loginViewModel, task, (byte) 1));
                    } else {
                        // The email may stay null when the result or its user is missing;
                        // completeLogin receives it as it is.
                        String email = null;
                        AuthResult result2 = (AuthResult) task.getResult();
                        if (result2 != null) {
                            FirebaseUser user = result2.getUser();
                            if (user != null) {
                                email = user.getEmail();
                            }
                        }
                        loginViewModel.completeLogin(userId, email, provider);
                    }
                } else {
                    // Also reached when the task succeeded but no current user id was found, in
                    // which case getException returns null.
                    Timber.e(task.getException(), "signInWithCredential:failure");
                    // The flow ends with the error (the view model's finish also ends its busy state).
                    loginViewModel.finish(new LoginViewState(LoginViewState.Status.ERROR, provider, null, new GalteviaLoginException(GalteviaLoginException.ErrorType.OTHER_ERROR, null, provider, task.getException())));
                }
                return;
            }
            // Any code not listed lands here; a failed task or a null location leaves the map
            // state unchanged.
            default: {
                MapFragment windMapFragment = (MapFragment) this.target;
                task.getClass();
                if (task.isSuccessful()) {
                    Location location = (Location) task.getResult();
                    if (location != null) {
                        Timber.d("current location %s", location);
                        if (task.getResult() != null) {
                            MapOverlayViewModel mapOverlayViewModel = (MapOverlayViewModel) windMapFragment.mapState;
                            // mapState has to be set before a location arrives, or this branch
                            // throws.
                            if (mapOverlayViewModel == null) {
                                ArgumentChecks.throwUninitialized("mapState");
                                throw null;
                            }
                            // The location is wrapped in Optional before it goes to the map view
                            // model.
                            mapOverlayViewModel.userLocation.accept(new Optional(location));
                            // The built map reads the user's location from mapState.userLocation alone.
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles a failed Apple sign-in: it logs the error, clears the busy state and, unless the web
     * flow was cancelled, shows an error dialog.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        AppleLoginFragment appleSignInFragment = (AppleLoginFragment) this.target;
        exc.getClass();
        Timber.e(exc, "Apple auth failure");
        LoginViewModel loginViewModel = appleSignInFragment.getLoginViewModel();
        // Idle (not busy) before the cancel check, so a cancelled flow still clears its progress.
        loginViewModel.setBusy(false);
        // A cancelled web sign-in is not reported as an error
        if (exc instanceof FirebaseAuthException && ArgumentChecks.areEqual(((FirebaseAuthException) exc).getErrorCode(), "ERROR_WEB_CONTEXT_CANCELED")) {
            return;
        }
        Context context = appleSignInFragment.requireContext();
        context.getClass();
        LoginType provider = LoginType.APPLE;
        GalteviaLoginException.ErrorType type = GalteviaLoginException.ErrorType.APPLE_SIGN_IN_FAILED;
        // The LoginViewState is built only to format the dialog message with the
        // APPLE_SIGN_IN_FAILED type; it is never passed to the view model, so the view model's
        // state does not turn into an error here.
        new AlertDialog.Builder(context).setTitle(R.string.generic_error).setMessage(new LoginViewState(LoginViewState.Status.ERROR, provider, null, new GalteviaLoginException(type, null, provider, exc)).errorMessage(context)).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Every branch, listed or not, makes the same call: the target must be a Kotlin Function1, and
     * it receives the task result.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        switch (this.cancelPending) {
            case 6:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 7:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 8:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 9:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 14:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 16:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 21:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 23:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            case 24:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return;
        }
    }

    /**
     * Hides the news screen's progress indicator under its news key; progressIndicator must
     * already be set, or throwUninitialized is called.
     */
    @Override
    public void run() {
        ui.ProgressIndicator progressTracker = ((FragmentNews) this.target).progressIndicator;
        if (progressTracker == null) {
            ArgumentChecks.throwUninitialized("progressIndicator");
            throw null;
        }
        progressTracker.hide("PROGESS_KEY_NEWS");
    }

    /**
     * On a failure whose message contains FID_ALREADY_USED:, deletes the installation id cache
     * file and returns a fresh token request; any other outcome, success or another failure,
     * returns the original task unchanged.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        MessagingTokenClient messagingTokenClient = (MessagingTokenClient) this.target;
        messagingTokenClient.getClass();
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // A null exception or an empty message counts as no match, so contains never runs on a
            // null message.
            if ((exception == null || TextUtils.isEmpty(exception.getMessage()) || !exception.getMessage().contains("FID_ALREADY_USED:")) ? false : true) {
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((InstallationsClient) messagingTokenClient.installations).idCache.cacheFile().delete();
                return messagingTokenClient.requestToken();
            }
            return task;
        }
        return task;
    }

    /**
     * Ignores the incoming value and returns an already completed task that holds target, so the
     * chain goes on with that fixed value.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object value) {
        Object fallbackValue = this.target;
        return Tasks.forResult(fallbackValue);
    }
}
