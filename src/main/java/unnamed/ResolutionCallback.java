/*
 * Serves three unrelated callbacks that share a context object and a boolean flag: a sign-in
 * requester that runs an auth call for a user, a failure listener for the wind map's location
 * check, and a success listener that saves the flag to preferences. Each method casts context to
 * the type it needs, so the holder works only for the callback its context was built for.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class ResolutionCallback implements SignInRequester, OnFailureListener, OnSuccessListener {
    public final Object context;
    public final boolean proxyRetention;

    public ResolutionCallback(Object context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    /**
     * Passes the user and the flag to the auth instance's i method, then forwards that task's
     * completion to the emitter through TaskEmitterBridge kind 1.
     */
    @Override // unnamed.SignInRequester
    public void requestSignIn(ResultEmitter emitter) {
        AuthUser authUser = (AuthUser) this.context;
        Task task = FirebaseAuth.getInstance(ContextUtils.getApp(authUser.appName)).i(authUser, this.proxyRetention);
        task.getClass();
        task.addOnCompleteListener(new TaskEmitterBridge(emitter, (byte) 1));
    }

    /**
     * Always reports location as disabled first; the resolution intent is started under request
     * code 1204 only when the flag is set and the error is a ResolvableException.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        WindMapFragment windMapFragment = (WindMapFragment) this.context;
        exc.getClass();
        windMapFragment.locationEnabledSubject.emit(Boolean.FALSE);
        if (this.proxyRetention && (exc instanceof ResolvableException)) {
            try {
                ResolvableException resolvableException = (ResolvableException) exc;
                Activity requireActivity = windMapFragment.requireActivity();
                Status status = resolvableException.getStatus();
                // Nothing is launched when status.c is null, and a SendIntentException is
                // swallowed, so only the FALSE emission remains.
                if (status.c != null) {
                    Bundle bundle = null;
                    // On API 34 and up, extra activity options are passed; older versions pass a
                    // null bundle.
                    if (Build.VERSION.SDK_INT >= 34) {
                        bundle = OptionsFactory.withApi34Options(ActivityOptions.makeBasic()).toBundle();
                    }
                    PendingIntent pendingIntent = status.c;
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent);
                    requireActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1204, null, 0, 0, 0, bundle);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    /**
     * The task result is not used; on success the flag is stored under proxy_retention, and apply
     * writes it to disk asynchronously.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Context context = (Context) this.context;
        Void result = (Void) obj;
        SharedPreferences.Editor edit = ScheduledTask.getPreferences(context).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        edit.apply();
    }
}
