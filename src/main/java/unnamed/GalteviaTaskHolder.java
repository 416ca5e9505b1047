/*
 * Bundles many unrelated callbacks into one class. The byte kind fixed at construction picks which
 * branch apply(Object) and accept run, and payload holds the object that branch works on, cast to
 * the type it expects. The other interface methods ignore kind and read payload directly, so each
 * holder must be built with the payload that matches the way it will be called: an AdPreferences
 * wrapper, a keyset store, a provider engine, a class loader, a prefix array, a continuation, or a
 * view-model or fragment. getInstance keeps one process-wide Context-based holder, created lazily
 * under the class monitor.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.data.entitlement.WFEntitlements;
import com.galtevia.help.FragmentMoreMenu;
import com.galtevia.main.ActivityMain;
import com.galtevia.service.RemoteConfigService;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class GalteviaTaskHolder implements PrivacyCampaignListener, ResultListener, VersionRangeResolver, PrefixSource, io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, InstanceProvider {
    /**
     * Process-wide holder created by getInstance; it is only read and written inside the class
     * monitor there.
     */
    public static GalteviaTaskHolder instance;
    public static final Object LOCK;
    // Selects which of the callback behaviours below this instance performs.
    public final byte kind;
    /**
     * Its type depends on kind; every method casts it, so a holder built with the wrong payload
     * fails with ClassCastException on first use.
     */
    public Object payload;

    static {
        LOCK = new Object();
    }

    /**
     * Stores obj as the payload without checking that it fits kind.
     */
    public GalteviaTaskHolder(Object obj, byte kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Only kind 8 gets a payload here, the one-element array that getPrefixes hands out; every
     * other kind leaves payload null.
     */
    public GalteviaTaskHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.payload = new String[]{"^"};
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 holder wrapping the shared AdPreferences, created and published on first use; the
     * check-and-set of AdPreferences.instance is not locked here, and getInstance runs it under
     * the class monitor.
     */
    public GalteviaTaskHolder(Context context) {
        this.kind = (byte) 0;
        AdPreferences adPreferences = AdPreferences.instance;
        if (adPreferences == null) {
            adPreferences = new AdPreferences(context);
            AdPreferences.instance = adPreferences;
        }
        this.payload = adPreferences;
    }

    /**
     * Kind 9 holder whose loader registerLayoutListener uses to resolve the Consumer type it
     * proxies.
     */
    public GalteviaTaskHolder(ClassLoader classLoader) {
        this.kind = (byte) 9;
        this.payload = classLoader;
    }

    /**
     * Kind 2 holder for getKeysetHandle. A null keysetName throws IllegalArgumentException before
     * the context is touched, a null prefFileName selects the default shared preferences, and the
     * payload becomes the builder's keyset manager cast to KeysetStore.
     */
    public GalteviaTaskHolder(KeysetManagerBuilder mapMenuShortcutBinding) {
        this.kind = (byte) 2;
        Context context = (Context) mapMenuShortcutBinding.context;
        String keysetName = (String) mapMenuShortcutBinding.keysetName;
        String prefFileName = (String) mapMenuShortcutBinding.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.payload = (KeysetStore) mapMenuShortcutBinding.keysetManager;
    }

    /**
     * Locks on every call rather than only on creation, so callers always see a fully built
     * holder; the context of the first call decides which AdPreferences is created, and contexts
     * passed later are ignored.
     */
    public static final GalteviaTaskHolder getInstance(Context context) {
        GalteviaTaskHolder wfTaskHolder;
        synchronized (GalteviaTaskHolder.class) {
            wfTaskHolder = instance;
            if (wfTaskHolder == null) {
                wfTaskHolder = new GalteviaTaskHolder(context);
                instance = wfTaskHolder;
            }
        }
        return wfTaskHolder;
    }

    /**
     * Uses the same class monitor as getInstance, so these edits never interleave with creating
     * the holder. Turning the option off also deletes the stored ids and creation times, while
     * turning it on keeps whatever is stored. Needs the AdPreferences payload of the Context
     * constructor.
     */
    public void setPaidV2Option(boolean paidV2) {
        synchronized (GalteviaTaskHolder.class) {
            AdPreferences adPreferences = (AdPreferences) this.payload;
            adPreferences.putBoolean(paidV2, "paidv2_publisher_option");
            if (!paidV2) {
                adPreferences.remove("paidv2_creation_time");
                adPreferences.remove("paidv2_id");
                adPreferences.remove("vendor_scoped_gpid_v2_id");
                adPreferences.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * Builds a fresh keyset from the store's builder on every call; holding the store's monitor
     * while building keeps other users of that store from changing it mid-build.
     */
    public synchronized KeysetAccess getKeysetHandle() throws GeneralSecurityException {
        KeysetStore keysetStore = (KeysetStore) this.payload;
        KeysetAccess keysetAccess;
        synchronized (keysetStore) {
            keysetAccess = KeysetAccess.fromKeyset((KeysetData) ((KeysetBuilder) keysetStore.keysetBuilder).build());
        }
        return keysetAccess;
    }

    // Tries the preferred security providers in order and falls back to the default one off Android.
    public Object getEngine(String algorithm) throws GeneralSecurityException {
        // Stays empty when neither check below matches, so the loop is skipped and only the
        // default-provider call runs.
        List list = Collections.EMPTY_LIST;
        ProviderEngine engine = (ProviderEngine) this.payload;
        if (PlatformCheck.isAndroid()) {
            // Order is priority: the first named provider that can create the engine wins, and
            // providers not installed are skipped.
            String[] providerNames = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            ArrayList providers = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    providers.add(provider);
                }
            }
            list = providers;
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] providerNames = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            ArrayList providers = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    providers.add(provider);
                }
            }
            list = providers;
        }
        // Only the first failure is kept, as the cause of the final exception. For example, on
        // Android with AndroidOpenSSL absent and GmsCore_OpenSSL and Conscrypt both failing, the
        // cause is the error from GmsCore_OpenSSL.
        GeneralSecurityException firstError = null;
        for (Provider provider : (List<Provider>) list) {
            try {
                return engine.create(algorithm, provider);
            } catch (GeneralSecurityException e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Android gets no default-provider fallback; the cause is null when none of the three
        // providers was installed.
        if (!PlatformCheck.isAndroid()) {
            return engine.create(algorithm, null);
        }
        throw new NoSuchAlgorithmException("No good Provider found.", firstError);
    }

    /**
     * Kinds 4, 11 and 16 have their own branches; every other kind treats the argument as a
     * three-element array for a Function3 payload.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        Object result = null;
        switch (this.kind) {
            // Null data passes the result through unchanged. Otherwise the spots are loaded by the
            // entries' ids, any load error becomes an error ApiResult wrapping
            // GalteviaUnexpectedErrorException, and SpotListMapper combines the loaded spots with
            // the original list and result.
            case 4: {
                ApiResult apiResult = (ApiResult) obj;
                SpotListLoader spotListLoader = (SpotListLoader) this.payload;
                List list = (List) apiResult.getData();
                io.reactivex.rxjava3.core.Single single;
                if (list != null) {
                    // Ids keep the entries' order, so loaded spots can be matched back to entries;
                    // an empty list still triggers a loadSpots call with no ids.
                    ArrayList spotIds = new ArrayList<>(list.size());
                    for (SpotEntry entry : (List<SpotEntry>) list) {
                        spotIds.add(entry.spotId);
                    }
                    io.reactivex.rxjava3.core.Single spots = spotListLoader.spotService.loadSpots(spotIds);
                    GalteviaUnexpectedErrorException error = new GalteviaUnexpectedErrorException(null, null);
                    ApiResult fallback = ApiResult.Companion.error(error);
                    single = spots.onErrorReturnItem(fallback).map(new SpotListMapper(list, apiResult, (byte) 5));
                } else {
                    single = io.reactivex.rxjava3.core.Single.just(apiResult);
                }
                return single;
            }
            // Answers whether the given set of tile keys already covers the visible part of the
            // coverage area; with no map yet the answer is false.
            case 11: {
                Set set = (Set) obj;
                TileLoader tileLoader = (TileLoader) this.payload;
                com.google.android.gms.maps.GoogleMap googleMap = tileLoader.googleMap;
                Boolean covered;
                if (googleMap == null) {
                    covered = Boolean.FALSE;
                } else {
                    CameraPosition position = googleMap.getCameraPosition();
                    // A null intersection means nothing visible lies inside the coverage bounds,
                    // so the set counts as covering only when it is empty.
                    BoundingBox box = BoundsUtils.intersect(BoundsUtils.visibleBounds(googleMap, position), tileLoader.coverageBounds);
                    if (box != null) {
                        // Zoom is truncated, for example 12.7 becomes 12, before the needed keys
                        // are listed.
                        covered = set.containsAll(TileKeys.keysFor(box, (int) position.zoom));
                    } else {
                        covered = set.isEmpty();
                    }
                }
                return covered;
            }
            case 16: {
                FragmentMoreMenu fragment = (FragmentMoreMenu) this.payload;
                // The older of the two sync times drives the label; if either service still
                // reports 0, the minimum is 0 for non-negative times and the label reads never.
                long min = Math.min(fragment.getFavoriteSyncService().lastSyncTime, fragment.getCorrectedDateService().lastSyncTime);
                Context context = fragment.requireContext();
                Long now = fragment.getServerClock().getServerTime();
                // Server time is preferred so a wrong device clock does not skew the label; the
                // device clock is used only when no server time is known.
                long current = now != null ? now.longValue() : System.currentTimeMillis();
                CharSequence string;
                if (min == 0L) {
                    string = context.getString(R.string.generic_never);
                } else if (current - min < 2000L) {
                    string = context.getString(R.string.generic_just_now_android);
                } else {
                    // A minimum resolution of 1000 ms makes the span count in seconds at the
                    // finest.
                    string = DateUtils.getRelativeTimeSpanString(min, current, 1000L);
                }
                String lastSync = fragment.getResources().getString(R.string.generic_last_sync, string);
                return lastSync;
            }
            // Adapts an array emission to a Function3 payload; any length other than 3 throws
            // IllegalArgumentException naming the actual length.
            default: {
                Object[] values = (Object[]) obj;
                if (values.length == 3) {
                    result = ((io.reactivex.rxjava3.functions.Function3) this.payload).apply(values[0], values[1], values[2]);
                } else {
                    throw new IllegalArgumentException("Array of size 3 expected but got " + values.length);
                }
                return result;
            }
        }
    }

    /**
     * Turns a version spec into a range. Zero checks compare the text fields with "0", so a
     * component written as "00" counts as non-zero. majorText must be non-null unless anyVersion
     * is set, while minorText and patchText are compared null-safely.
     */
    @Override
    public VersionRange checkVersions(String novaVersionCode, VersionSpec mobileAppVersion) throws VersionFormatException {
        String minorText = mobileAppVersion.minorText;
        String majorText = mobileAppVersion.majorText;
        if (mobileAppVersion.anyVersion) {
            return VersionRanges.ANY;
        }
        boolean minorOmitted = mobileAppVersion.minorOmitted;
        ComparisonOp equal = ComparisonOp.EQUAL;
        UpperBoundOp lessThan = UpperBoundOp.LESS_THAN;
        // With the minor part missing, a major of "0" becomes anything below the version built
        // from 1, 0, 0; any other major goes to toRange with EQUAL.
        if (minorOmitted) {
            if (majorText.equals("0")) {
                LowerBound any = VersionRanges.ANY;
                Object companion = SemVersion.Companion;
                SemVersion upper = new SemVersion(1, 0, 0, 22, "", null);
                UpperBound upperBound = new UpperBound(lessThan, upper);
                return new BoundedRange(any, upperBound);
            }
            return mobileAppVersion.toRange(equal);
        }
        boolean patchOmitted = mobileAppVersion.patchOmitted;
        LowerBoundOp greaterOrEqual = LowerBoundOp.GREATER_THAN_OR_EQUAL;
        // With only the patch missing, "0.0" becomes anything below the version built from 0, 1,
        // 0. A non-zero major such as "2.3" becomes at least 2.3.0 and below
        // VersionSteps.nextMajor of that, and "0.x" with a non-zero minor goes to toRange with
        // EQUAL.
        if (patchOmitted) {
            if (majorText.equals("0") && kotlin.jvm.internal.Intrinsics.areEqual(minorText, "0")) {
                LowerBound any = VersionRanges.ANY;
                Object companion = SemVersion.Companion;
                SemVersion upper = new SemVersion(0, 1, 0, 21, "", null);
                UpperBound upperBound = new UpperBound(lessThan, upper);
                return new BoundedRange(any, upperBound);
            }
            if (!majorText.equals("0")) {
                Object companion = SemVersion.Companion;
                int major = mobileAppVersion.major();
                int minor = mobileAppVersion.minor();
                SemVersion lower = new SemVersion(major, minor, 0, 28, null, null);
                LowerBound lowerBound = new LowerBound(greaterOrEqual, lower);
                SemVersion upper = VersionSteps.nextMajor(lower);
                UpperBound upperBound = new UpperBound(lessThan, upper);
                return new BoundedRange(lowerBound, upperBound);
            }
            return mobileAppVersion.toRange(equal);
        }
        // A full version is the lower bound, pre-release and build metadata included, and the
        // first non-zero component decides the upper bound.
        Object companion = SemVersion.Companion;
        int major = mobileAppVersion.major();
        int minor = mobileAppVersion.minor();
        int patch = mobileAppVersion.patch();
        String preRelease = mobileAppVersion.preRelease;
        String buildMetadata = mobileAppVersion.buildMetadata;
        SemVersion lower = new SemVersion(major, minor, patch, preRelease, buildMetadata);
        SemVersion upper;
        if (!majorText.equals("0")) {
            upper = VersionSteps.nextMajor(lower);
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(minorText, "0")) {
            upper = VersionSteps.nextMinor(lower);
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(mobileAppVersion.patchText, "0")) {
            SemVersionCompanion semVersionCompanion = SemVersion.Companion;
            patch++;
            kotlin.collections.EmptyList blankList = kotlin.collections.EmptyList.INSTANCE;
            upper = SemVersionCompanion.of(semVersionCompanion, major, minor, patch, kotlin.collections.CollectionsKt.listOf(""));
        } else {
            upper = new SemVersion(0, 0, 1, 19, "", null);
        }
        LowerBound lowerBound = new LowerBound(greaterOrEqual, lower);
        UpperBound upperBound = new UpperBound(lessThan, upper);
        return new BoundedRange(lowerBound, upperBound);
    }

    /**
     * Returns the payload array itself, so callers share it; a kind 8 holder yields the array
     * built in its constructor.
     */
    @Override
    public String[] getPrefixes() {
        return (String[]) this.payload;
    }

    /**
     * Returns a new RemoteConfigService at once, after starting to apply Remote Config defaults
     * read from the bundled XML; the asynchronous set is not awaited, and the return value does
     * not depend on whether it succeeds. Null resources leave the defaults map empty.
     */
    @Override
    public Object get() {
        RemoteConfigService ready = new RemoteConfigService();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        Context context = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
        HashMap remoteConfigDefaultsMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                io.sentry.android.core.SentryLogcatAdapter.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String name = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 ends the document, 2 starts a tag, 3 ends a
                // tag and 4 is text.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        // The current tag name tells the text branch whether the text is a key or
                        // a value.
                        name = xml.getName();
                    } else if (eventType == 3) {
                        // Each closing entry tag commits its pair and resets both halves. An entry
                        // missing either half is logged and dropped, and a repeated key replaces
                        // the earlier value in the map.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                remoteConfigDefaultsMap.put(key, value);
                            } else {
                                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so whitespace text between tags is ignored
                        // instead of being read as a key or value.
                        name = null;
                    } else if (eventType == 4 && name != null) {
                        // The hash comparisons only short-cut the equals checks that follow; text
                        // inside any tag other than key or value is logged as unexpected.
                        int hashCode = name.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && name.equals("value")) {
                                value = xml.getText();
                                continue;
                            }
                        } else if (name.equals("key")) {
                            key = xml.getText();
                            continue;
                        }
                        io.sentry.android.core.SentryLogcatAdapter.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (XmlPullParserException e) {
            io.sentry.android.core.SentryLogcatAdapter.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } catch (IOException e) {
            io.sentry.android.core.SentryLogcatAdapter.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        remoteConfig.setDefaultsAsync(remoteConfigDefaultsMap);
        return ready;
    }

    /**
     * Hands back the payload unchanged, whatever the kind.
     */
    public Object apply() {
        return this.payload;
    }

    @Override
    public void onPrivacyCampaignsAvailable(Object obj) {
        Throwable event = (Throwable) obj;
        kotlinx.coroutines.CancellableContinuation call = (kotlinx.coroutines.CancellableContinuation) this.payload;
        if (call.isActive()) {
            call.resumeWith(kotlin.ResultKt.createFailure(event));
        }
    }

    @Override
    public void onResult(Object obj) {
        Object event = obj;
        kotlinx.coroutines.CancellableContinuation call = (kotlinx.coroutines.CancellableContinuation) this.payload;
        if (call.isActive()) {
            call.resumeWith(event);
        }
    }

    // Registers a proxy consumer for window layout updates through reflection.
    public ListenerRegistration registerLayoutListener(Object obj, kotlin.reflect.KClass consumerClass, Activity activity, kotlin.jvm.functions.Function1 consumerCallback) {
        // Consumer is loaded through the payload loader, so the proxy implements the same
        // interface type that the target's method expects. Both add and remove are found by name
        // on the target's runtime class, and the returned registration keeps the same proxy
        // instance so that removal passes the identical object.
        try {
            Object[] args = new Object[2];
            args[0] = activity;
            ConsumerInvocationHandler handler = new ConsumerInvocationHandler(consumerClass, consumerCallback);
            Class[] addParameterTypes = new Class[2];
            addParameterTypes[0] = Activity.class;
            Class[] proxyInterfaces = new Class[1];
            ClassLoader classLoader = (ClassLoader) this.payload;
            proxyInterfaces[0] = classLoader.loadClass("java.util.function.Consumer");
            Object consumerProxy = Proxy.newProxyInstance(classLoader, proxyInterfaces, handler);
            Class targetClass = obj.getClass();
            addParameterTypes[1] = classLoader.loadClass("java.util.function.Consumer");
            args[1] = consumerProxy;
            targetClass.getMethod("addWindowLayoutInfoListener", addParameterTypes).invoke(obj, args);
            Method removeMethod = obj.getClass().getMethod("removeWindowLayoutInfoListener", classLoader.loadClass("java.util.function.Consumer"));
            return new ListenerRegistration(removeMethod, obj, consumerProxy);
        } catch (Throwable th) {
            // Any failure, from a missing class or method to an exception thrown by the invoked
            // method, is rethrown as is and unchecked.
            throw sneakyThrow(th);
        }
    }

    /**
     * Each kind treats the emission differently; any kind not listed falls to the default branch,
     * which expects a text change event.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // A Plus user clears the Plus promo flag for the session, and the Sentry tag reads YES
            // or is empty; the scope callback then receives the same flag.
            case 3:
                Boolean bool = (Boolean) obj;
                ActivityMain mainActivity = (ActivityMain) this.payload;
                if (bool.booleanValue()) {
                    SessionFlags.INSTANCE.setFlag(SessionFlag.PLUS_PROMO, false);
                }
                io.sentry.Sentry.setTag("PLUS_USER", bool.booleanValue() ? "YES" : "");
                CallbackHolder scopeCallback = new CallbackHolder(bool, (byte) 2);
                io.sentry.Sentry.configureScope(scopeCallback);
                break;
            // Acts only while the pending flag is set and an expiry time is known, and a missing
            // time leaves the flag set for a later emission. The flag is cleared before sync
            // starts, so an emission arriving during the sync does not record the time again.
            case 5:
                PendingSettingsChange payload = (PendingSettingsChange) this.payload;
                SharedPreferences sharedPreferences = (SharedPreferences) payload.extra;
                if (sharedPreferences.getBoolean("is_changed_at_pending", false)) {
                    Long lastSyncFinished = ((ExpiryTimestamp) payload.tertiary).getExpiryMillis();
                    if (lastSyncFinished != null) {
                        long longValue = lastSyncFinished.longValue();
                        ((WindDataSource) payload.primary).setSyncSettingsChangedAt(longValue);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_changed_at_pending", false);
                        editor.apply();
                        ((SyncManager) payload.secondary).sync();
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                ApiResult apiResult = (ApiResult) obj;
                ApiResultSink resultSink = (ApiResultSink) this.payload;
                resultSink.deliver(apiResult);
                break;
            case 12:
                ApiResult tokenResult = (ApiResult) obj;
                AppPreferences preferenceStore = (AppPreferences) this.payload;
                // Only an exact Boolean.TRUE resets the last-sent token date to 0 and clears the
                // stored token; false or null changes nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(tokenResult.getData(), Boolean.TRUE)) {
                    ((AppPreferences) preferenceStore).preferences.edit().putLong("preference_key_last_sent_device_token_date", 0L).apply();
                    ((AppPreferences) preferenceStore).setLastSentDeviceToken(null);
                }
                break;
            case 13:
                ApiResult entitlementResult = (ApiResult) obj;
                WFEntitlements entitlements = (WFEntitlements) entitlementResult.getData();
                // A result without entitlements leaves the store untouched.
                if (entitlements != null) {
                    ((EntitlementUpdater) this.payload).store.update(entitlements);
                    break;
                } else {
                    return;
                }
            case 15:
                Tuple tuple = (Tuple) obj;
                // Logs a billing_error event with the tuple's first element as the string
                // argument.
                AnalyticsTracker.logEvent$default(((FragmentBillingChooseProduct) this.payload).getAnalyticsService(), "billing_error", null, (String) tuple.getFirst(), null, 8);
                break;
            case 17:
                LocalMapFragment localMapFragment = (LocalMapFragment) this.payload;
                localMapFragment.getAnalyticsTracker().logEvent("btn_mapmenu");
                MapMenuFragment self = new MapMenuFragment();
                // The menu opens with the forecast-model section hidden and shares the map state
                // held by the fragment's view model.
                Bundle bundle = new Bundle();
                bundle.putBoolean("FORECAST_MODEL_SECTION_VISIBLE", false);
                self.setArguments(bundle);
                SpotMapViewModel localMapViewModel = localMapFragment.viewModel;
                // The view model must be set before the menu button is used; otherwise this throws
                // Kotlin's uninitialized-property exception.
                if (localMapViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                self.mapMenuViewModel = localMapViewModel.mapState;
                self.show(localMapFragment.getChildFragmentManager(), "MapMenuDialogFragment");
                break;
            case 22:
                ApiResult signOutResult = (ApiResult) obj;
                Boolean bloomStatus = (Boolean) signOutResult.getData();
                // Sign-out happens only when the data is true; null or false is ignored.
                if (bloomStatus != null && bloomStatus.booleanValue()) {
                    ((UserSignOut) this.payload).signOut();
                    break;
                } else {
                    return;
                }
            case 23:
                OverlayParameterType norteVioSetting = (OverlayParameterType) obj;
                AccountBinding accountBinding = (AccountBinding) this.payload;
                ImageView mapLayerButton = (ImageButton) accountBinding.mapLayerButton;
                Context context = (Context) accountBinding.context;
                // Ordinals 0 to 4 map to the wind, gusts, temperature, rain and no-forecast icons;
                // any other ordinal throws NoWhenBranchMatchedException, so a new
                // OverlayParameterType constant needs a branch here.
                int ordinal = norteVioSetting.ordinal();
                Drawable drawable;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                drawable = context.getDrawable(R.drawable.ic_btn_map_no_forecast);
                            } else {
                                drawable = context.getDrawable(R.drawable.ic_btn_map_rain_normal);
                            }
                        } else {
                            drawable = context.getDrawable(R.drawable.ic_btn_map_temperature_normal);
                        }
                    } else {
                        drawable = context.getDrawable(R.drawable.ic_btn_map_gusts);
                    }
                } else {
                    drawable = context.getDrawable(R.drawable.ic_btn_map_wind_normal);
                }
                mapLayerButton.setImageDrawable(drawable);
                break;
            case 24:
                ApiResult modelRunResult = (ApiResult) obj;
                MapOverlayViewModel mapOverlayViewModel = (MapOverlayViewModel) this.payload;
                ResultSubject refreshResult = mapOverlayViewModel.refreshResult;
                // The non-loading state carrying the result is set first, whatever the outcome.
                mapOverlayViewModel.particleMeta.setValue(new LoadState(false, modelRunResult));
                // With data, the model-run dates are updated and the current layer is selected
                // again before success is emitted. Without data, an error is emitted only when the
                // result carries an exception; otherwise nothing more happens.
                if (modelRunResult.getData() != null) {
                    mapOverlayViewModel.modelRunDates.update(modelRunResult.getData());
                    mapOverlayViewModel.selectLayer((OverlayModel) mapOverlayViewModel.layerState.value);
                    int resultMarker = ResultStates.defaultCode;
                    refreshResult.emit(ResultStates.success(Boolean.TRUE));
                    break;
                } else {
                    GalteviaException galteviaException = modelRunResult.getException();
                    if (galteviaException != null) {
                        int resultMarker = ResultStates.defaultCode;
                        refreshResult.emit(ResultStates.error(galteviaException));
                        break;
                    } else {
                        return;
                    }
                }
            case 26:
                Optional newSelectedSpot = (Optional) obj;
                MapPickerPanel mapPickerPanel = (MapPickerPanel) this.payload;
                // The selection is emitted even when it is empty; only a present spot creates a
                // subscription, and the panel's disposables own it.
                mapPickerPanel.selectedSpot.emit(newSelectedSpot);
                Spot spot = (Spot) newSelectedSpot.getValue();
                if (spot != null) {
                    CompositeDisposable disposableSet = mapPickerPanel.disposables;
                    io.reactivex.rxjava3.core.Observable spotImage = io.reactivex.rxjava3.core.Observable.empty();
                    TaggedDispatcher2 taggedDispatcher2 = new TaggedDispatcher2(mapPickerPanel, (byte) 26);
                    LambdaObserver bitmapConsumer = new LambdaObserver(taggedDispatcher2, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    spotImage.subscribe(bitmapConsumer);
                    disposableSet.add(bitmapConsumer);
                    break;
                } else {
                    return;
                }
            default:
                com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent textChangeEvent = (com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent) obj;
                String text = textChangeEvent.getView().getText().toString();
                SearchQueryHandler queryHandler = (SearchQueryHandler) this.payload;
                SearchState searchState = queryHandler.state;
                // Text equal to the current query, such as a repeated or initial emission, is
                // ignored; onQueryChanged runs before the new query is emitted.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(text, searchState.query.value)) {
                    queryHandler.onQueryChanged(text);
                    searchState.query.emit(text);
                }
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass undeclared; the method never returns,
        // and its RuntimeException return type exists only so callers can write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
