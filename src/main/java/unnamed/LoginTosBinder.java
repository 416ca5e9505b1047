/*
 * Bundles many single-method callbacks and static helpers behind one class. A byte type set at
 * construction selects behaviour only in accept and toString; every other interface method ignores
 * it. The statics convert files and strings to okio paths, map headings to compass sectors and
 * build line paths. They also check the views of a login terms layout, and launch intents or view
 * intents built from OverlayIntentData, reporting outcomes to optional listeners. getCachedExtras
 * shares one static SparseArray of BitmapPoolHolder across all instances.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.ads.internal.AdFlags;
import com.google.android.gms.ads.internal.AdLog;
import com.google.android.gms.ads.internal.AdServices;
import com.google.android.gms.ads.internal.ClickListener;
import com.google.android.gms.ads.internal.FlagConfig;
import com.google.android.gms.ads.internal.LaunchObserver;
import com.google.android.gms.ads.internal.OverlayIntentData;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ValidationResult;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Objects;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LoginTosBinder implements Function, EngineFactory, Consumer, Preference.SummaryProvider, LongMapper, Continuation, StringResolver, ExtrasProvider {
    /**
     * Behaviour tag: 4 makes accept drop values, and 4, 14 and 16 give fixed toString texts.
     */
    public final byte type;

    public static final LoginTosBinder emptyConsumer = new LoginTosBinder((byte) 4);
    public static LoginTosBinder defaultInstance;
    public static final LoginTosBinder sharingStarted = new LoginTosBinder((byte) 28);
    public static LoginTosBinder secondaryInstance;

    public static okio.Path fromFile(File file) {
        String str = okio.Path.DIRECTORY_SEPARATOR;
        String pathString = file.toString();
        pathString.getClass();
        // Delegates to fromString with the file's path text, so a relative file stays relative.
        return LoginTosBinder.fromString(pathString);
    }

    public static okio.Path fromString(String str) {
        // Throws NullPointerException on a null string before okio is called.
        str.getClass();
        // The false argument turns off okio's path normalization.
        return okio.Path.get(str, false);
    }

    public LoginTosBinder(ValidationResultParser parser) {
        // The parser argument is not kept; the instance only gets type 17.
        this((byte) 17);
    }

    // Maps a heading in degrees to one of 16 compass sectors (1..16); 998 maps to 17, anything else to 0.
    public static int toHeadingCode(Integer heading) {
        // The null checks come first so that the comparison with 998 never unboxes a null Integer.
        if (heading == null || !isValidHeading(heading)) {
            if (heading == null || heading != 998) {
                return 0;
            }
            return 17;
        }
        // Each sector spans 22.5 degrees: 90 gives (360+45)/90 = 4, then 4 % 16 + 1 = 5; 360 gives
        // 1485/90 = 16, which wraps to 0 and becomes 1, the same as 0.
        return ((int) ((((heading * 4) + 45) / 90) % 16)) + 1;
    }

    /**
     * A path with a single straight segment from (startX, startY) to (endX, endY).
     */
    public static Path makeLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static boolean isValidHeading(Integer heading) {
        // The upper bound is 361, so 360 is valid alongside 0.
        return heading != null && 0 <= heading && heading < 361;
    }

    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            // On success the task result is returned as a Bundle.
            return (Bundle) task.getResult();
        }
        // Logs only when debug logging is enabled for the Rpc tag.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        // Any failure becomes an IOException with message SERVICE_NOT_AVAILABLE, keeping the
        // task's exception as its cause, which fails the continuation chain.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public String resolve(String value, String str) {
        return null;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            // A null provider means the highest-priority installed provider that supplies the
            // algorithm is used.
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 4:
                break;
            default: {
                // Every type other than 4 treats the value as a Throwable; a non-Throwable value
                // throws ClassCastException here.
                Throwable throwable = (Throwable) value;
                // The error goes to RxJavaPlugins.onError wrapped in
                // OnErrorNotImplementedException; a null value is replaced by a
                // NullPointerException cause.
                RxJavaPlugins.onError(new OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                        + throwable, throwable == null ? new NullPointerException() : throwable));
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                return "EmptyConsumer";
            case 14: {
                // With a hash code of 255 this builds CreationExtras.Key@ff<android.os.Bundle>,
                // using the Kotlin qualified name of Bundle.
                int hash = this.hashCode();
                CharsKt.checkRadix(16);
                String number = Integer.toString(hash, 16);
                number.getClass();
                return "CreationExtras.Key@" + number + "<" + Reflection.getOrCreateKotlinClass(Bundle.class).getQualifiedName() + ">";
            }
            case 16:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    @Override
    public Object apply(Object value) {
        ApiResult apiResult = (ApiResult) value;
        apiResult.getClass();
        // Without an HTTP error the result is an error carrying the original exception.
        if (apiResult.getHttpError() != null) {
            // Validation errors and 409 responses are parsed as validation results, 403 responses
            // are parsed for the associated user, and any other code becomes an HTTP exception
            // with that code.
            if (!apiResult.getHttpError().isValidationError() && apiResult.getHttpError().getResponseCode() != 409) {
                if (apiResult.getHttpError().getResponseCode() == 403) {
                    String body = apiResult.getHttpError().getBody();
                    GalteviaException exception;
                    try {
                        body.getClass();
                        JSONTokener tokener = new JSONTokener(body);
                        Object nextValue;
                        try {
                            // Malformed or empty bodies surface as JA-03 and are then rewrapped
                            // below.
                            nextValue = tokener.nextValue();
                            nextValue.getClass();
                        } catch (JSONException e) {
                            throw new GalteviaJSONParsingException("JA-03", e);
                        }
                        // Only a top-level object is accepted; an array or string is treated as
                        // null and reported as JA-04.
                        if (!(nextValue instanceof JSONObject)) {
                            nextValue = null;
                        }
                        JSONObject json = (JSONObject) nextValue;
                        if (json == null) {
                            throw new GalteviaJSONParsingException("JA-04");
                        }
                        // Expects payload.subscription_user.user with string fields pid and email;
                        // a missing level or field throws JSONException.
                        JSONObject user = json.getJSONObject("payload").getJSONObject("subscription_user").getJSONObject("user");
                        exception = new GalteviaWrongAssociatedUserException(Objects.requireNonNull(user.getString("pid")), Objects.requireNonNull(user.getString("email")));
                    } catch (JSONException e) {
                        exception = new GalteviaJSONParsingException("", e);
                    } catch (GalteviaJSONParsingException e) {
                        exception = new GalteviaJSONParsingException("", e);
                    }
                    ApiResult.Companion.getClass();
                    return ApiResult.Companion.ofError(exception);
                }
                ApiResult.Companion.getClass();
                return ApiResult.Companion.ofError(apiResult.getHttpError() != null ? new GalteviaHTTPException(apiResult.getHttpError().getResponseCode()) : apiResult.getException());
            }
            try {
                // The error body is parsed as a ValidationResult and returned as success with the
                // response's timing data; a parse failure becomes an error result.
                ValidationResult validationResult = ValidationResultParser.parse(apiResult.getHttpError().getBody());
                ApiTimeData timeData = apiResult.getTimeData();
                ApiResult.Companion.getClass();
                return ApiResult.Companion.success(timeData, validationResult);
            } catch (GalteviaJSONParsingException e) {
                ApiResult.Companion.getClass();
                return ApiResult.Companion.ofError(e);
            }
        }
        ApiResult.Companion.getClass();
        return ApiResult.Companion.ofError(apiResult.getException());
    }

    @Override
    public long convert(long duration) {
        return duration;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The summary is the label of the current value, or the not_set string when that label is
        // empty or the value is absent from the entries.
        ListPreference listPreference = (ListPreference) preference;
        CharSequence[] entries = listPreference.getEntries();
        int index = listPreference.findIndexOfValue(listPreference.getValue());
        // An index of -1 or missing entries count as empty.
        if (TextUtils.isEmpty(index >= 0 && entries != null ? entries[index] : null)) {
            return listPreference.getContext().getString(R.string.not_set);
        }
        int summaryIndex = listPreference.findIndexOfValue(listPreference.getValue());
        if (summaryIndex < 0 || entries == null) {
            return null;
        }
        return entries[summaryIndex];
    }

    private final void discard(Object value) {
    }

    /**
     * Checks that the checkbox and text view exist under rootView, returning a fresh type 6
     * instance when both do.
     */
    public static LoginTosBinder bind(View rootView) {
        // missingId holds the ID of the first view found missing, so the message names that view.
        int missingId = R.id.checkbox_login_pp_tos;
        if (((AppCompatCheckBox) ViewLookup.findChildById(rootView, R.id.checkbox_login_pp_tos)) != null) {
            // rootView must be a LinearLayout; any other view type throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;
            missingId = R.id.textview_login_pp_tos;
            if (((TextView) ViewLookup.findChildById(rootView, R.id.textview_login_pp_tos)) != null) {
                return new LoginTosBinder((byte) 6);
            }
        }
        // Reports the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public LoginTosBinder(byte type) {
        this.type = type;
    }

    /**
     * Starts the intent and returns whether it launched; the click listener is told only of
     * launches that did not throw, while the observer hears every outcome.
     */
    public static final boolean launchIntent(
            Context context,
            Intent intent,
            ClickListener clickListener,
            LaunchObserver observer,
            boolean isUsingPropertyId,
            Object attribution,
            String str,
            Bundle bundle
    ) {
        int useAttribution = 0;
        if (isUsingPropertyId) {
            // In this branch the launcher returns a result code; the code treats 5 as success and
            // substitutes 6 when no activity handles the URI.
            int result = 5;
            Uri data = intent.getData();
            try {
                result = AdServices.instance.intentLauncher.launchUri(context, data, bundle);
                if (clickListener != null) {
                    clickListener.onLaunched();
                }
            } catch (ActivityNotFoundException e) {
                AdLog.warn(e.getMessage());
                result = 6;
            }
            if (observer != null) {
                observer.onUriLaunchResult(result);
            }
            // Returns true only for code 5, so any other code from launchUri counts as failure.
            return result == 5;
        }
        try {
            String intentUri = String.valueOf(intent.toURI());
            // Logs the intent as a URI string before launching it.
            AdLog.debug(intentUri.length() != 0 ? "Launching an intent: ".concat(intentUri) : new String("Launching an intent: "));
            // The attribution flag chooses startActivityWithAttribution, passing attribution and
            // str through.
            if (((Boolean) FlagConfig.instance.values.get(AdFlags.launchWithAttribution)).booleanValue()) {
                useAttribution = 1;
            }
            if (useAttribution != 0) {
                AdServices.instance.intentLauncher.startActivityWithAttribution(context, intent, attribution, str);
            } else {
                AdServices.instance.intentLauncher.startActivity(context, intent);
            }
            if (clickListener != null) {
                clickListener.onLaunched();
            }
            if (observer != null) {
                observer.onIntentLaunchResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            AdLog.warn(e.getMessage());
            if (observer != null) {
                observer.onIntentLaunchResult(false);
            }
            return false;
        }
    }

    /**
     * Returns the holder for key, creating and storing one on first use so later calls with the
     * same key get the same object; the SparseArray is static and shared by all instances.
     */
    public synchronized BitmapPoolHolder getCachedExtras(int key) {
        BitmapPoolHolder holder;
        SparseArray<BitmapPoolHolder> instances = BitmapPoolHolder.instances;
        holder = instances.get(key);
        if (holder == null) {
            holder = new BitmapPoolHolder();
            instances.put(key, holder);
        }
        return holder;
    }

    public static final boolean launchOverlay(
            Context context,
            OverlayIntentData overlayData,
            ClickListener clickListener,
            LaunchObserver observer,
            Object attribution,
            String str
    ) {
        // Returns false for missing overlay data, a blank URL or a malformed component name;
        // otherwise it returns the result of launchIntent.
        if (overlayData == null) {
            AdLog.warn("No intent data for launcher overlay.");
            return false;
        }
        AdFlags.initialize(context);
        Intent intent = overlayData.intent;
        // A prebuilt intent is launched as is, and url, type, package, component and flags are
        // then ignored.
        if (intent != null) {
            return launchIntent(context, intent, clickListener, observer, overlayData.isUsingPropertyId, attribution, str, overlayData.extras);
        }
        Intent viewIntent = new Intent();
        if (TextUtils.isEmpty(overlayData.url)) {
            AdLog.warn("Open GMSG did not contain a URL.");
            return false;
        }
        // The MIME type is set together with the data, because setData alone clears any type.
        if (TextUtils.isEmpty(overlayData.mimeType)) {
            viewIntent.setData(Uri.parse(overlayData.url));
        } else {
            viewIntent.setDataAndType(Uri.parse(overlayData.url), overlayData.mimeType);
        }
        viewIntent.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(overlayData.packageName)) {
            viewIntent.setPackage(overlayData.packageName);
        }
        if (!TextUtils.isEmpty(overlayData.componentName)) {
            // Limit 2 splits only at the first slash: pkg/a/b gives package pkg and class a/b, and
            // text without a slash fails.
            String[] split = overlayData.componentName.split("/", 2);
            if (split.length < 2) {
                AdLog.warn("Could not parse component name from open GMSG: " + overlayData.componentName);
                return false;
            }
            viewIntent.setClassName(split[0], split[1]);
        }
        String flagsText = overlayData.flags;
        // Flags text is read as a decimal int and added to the intent's existing flags.
        if (!TextUtils.isEmpty(flagsText)) {
            int flags = 0;
            try {
                // An unparsable flags string leaves flags at 0, and adding 0 changes no flags.
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException unused) {
                AdLog.warn("Could not parse intent flags.");
            }
            viewIntent.addFlags(flags);
        }
        // Opt-out adds FLAG_ACTIVITY_NEW_TASK and the customtabs user_opt_out extra; prepareIntent
        // runs only without opt-out and when its own flag is on.
        if (((Boolean) FlagConfig.instance.values.get(AdFlags.customTabsOptOut)).booleanValue()) {
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            if (((Boolean) FlagConfig.instance.values.get(AdFlags.prepareIntentEnabled)).booleanValue()) {
                AdServices.instance.intentLauncher.prepareIntent(context, viewIntent);
            }
        }
        // The built VIEW intent goes through the same launch and reporting path as a prebuilt one.
        return launchIntent(context, viewIntent, clickListener, observer, overlayData.isUsingPropertyId, attribution, str, overlayData.extras);
    }
}
