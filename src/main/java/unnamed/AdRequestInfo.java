/*
 * Gathers everything one ad request needs into a single object with final fields, filled once from
 * an AdRequestInfoBuilder. The constructor copies most builder values as they are. It rebuilds the
 * request parcel, picks the mediation config and session from fallbacks, makes a new Settings
 * holder, and picks the timestamp source. After construction the only behaviour is a check of the
 * ad unit id against a pattern read from the flag configuration.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.AdFlags.Flag;
import com.google.android.gms.ads.internal.FlagConfig;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

/**
 * Every field is final and set only in the constructor, so a maintainer adding a field must also
 * add it to the builder and assign it there.
 */
public final class AdRequestInfo {
    public final Origin origin;
    public final String adUnitId;
    public final ContextHandle contextHandle;
    public final  AdRequestParcel requestParams;
    public final MediationConfig mediationConfig;
    public final ArrayList signals;
    public final ArrayList impressions;
    public final SessionInfo sessionInfo;
    public final DeviceInfo deviceInfo;
    public final int timeoutMillis;
    public final Listener listener;
    public final CallbackHandler callbackHandler;
    public final Placement placement;
    public final SignalSource signalSource;
    public final Settings settings;
    public final boolean isTestMode;
    public final boolean isPersonalized;
    public final AdFormat adFormat;
    public final boolean isDebug;
    public final Bundle debugExtras;
    public final AtomicLong requestTimestamp;
    public final boolean isCached;
    public final JSONArray jsonPayload;
    public final Bundle extras;
    /** The request's timing marks and URL metadata, as the ad load reads them. */
    public final AdTiming timing;
    public final AdUrlMeta urlMeta;

    /**
     * Reads the builder's requestParams, settings and (when signals are present) sessionInfo
     * without null checks, so the builder must have requestParams and settings set.
     */
    public AdRequestInfo(AdRequestInfoBuilder builder) {
        MediationConfig mediationConfig;
        SessionInfo sessionInfo;

        this.origin = builder.origin;
        this.adUnitId = builder.adUnitId;
        this.contextHandle = builder.contextHandle;
        AdRequestParcel requestParams = builder.requestParams;
        // Extras are taken from the builder's original parcel, not from the rebuilt copy below.
        this.extras = requestParams.extras;
        AdRequestParcel requestParams2 = builder.requestParams;
        // Builds a new parcel field by field from the builder's one. The only changed value is
        // manualImpressions, which is true when either the parcel or
        // builder.forceManualImpressions says so: for example, false in the parcel with
        // forceManualImpressions true gives true.
        this.requestParams = new AdRequestParcel(
                requestParams2.versionCode,
                requestParams2.timeMillis,
                requestParams2.baseExtras,
                requestParams2.kind,
                requestParams2.keywords,
                requestParams2.testRequest,
                requestParams2.audienceMode,
                requestParams2.manualImpressions || builder.forceManualImpressions,
                requestParams2.publisherId,
                requestParams2.searchParams,
                requestParams2.location,
                requestParams2.contentUrl,
                requestParams2.networkExtras,
                requestParams2.customTargeting,
                requestParams2.categoryExclusions,
                requestParams2.requestAgent,
                requestParams2.requestPackage,
                requestParams2.designedForFamilies,
                requestParams2.adInfo,
                requestParams2.underAgeFlag,
                requestParams2.contentRating,
                requestParams2.neighboringUrls,
                requestParams2.timeoutSetting,
                builder.requestParams.adString,
                builder.requestParams.requestOrigin,
                builder.requestParams.creationMillis,
                builder.requestParams.requestTimestamp,
                builder.requestParams.slotIndex
        );
        // Mediation config falls back in order: the builder's own, then the one held by the
        // builder's sessionInfo, then null.
        if (builder.mediationConfig != null) {
            mediationConfig = builder.mediationConfig;
        } else if (builder.sessionInfo != null) {
            mediationConfig = builder.sessionInfo.mediationConfig;
        } else {
            mediationConfig = null;
        }
        this.mediationConfig = mediationConfig;
        this.signals = builder.signals;
        this.impressions = builder.impressions;
        // A session exists only when signals are non-null. A supplied sessionInfo is used,
        // otherwise a fresh one is built from an empty SessionBuilder; with null signals the
        // session is null even if the builder had one.
        if (this.signals != null) {
            if (builder.sessionInfo != null) {
                sessionInfo = builder.sessionInfo;
            } else {
                sessionInfo = new SessionInfo(new SessionBuilder(new SessionBuilder()));
            }
        } else {
            sessionInfo = null;
        }
        this.sessionInfo = sessionInfo;
        this.deviceInfo = builder.deviceInfo;
        this.timeoutMillis = builder.timeoutMillis;
        this.listener = builder.listener;
        this.callbackHandler = builder.callbackHandler;
        this.placement = builder.placement;
        this.signalSource = builder.signalSource;
        Settings settings = builder.settings;
        // The settings value is placed in a new Settings object, so this request does not hold the
        // builder's Settings instance.
        Settings settings2 = new Settings();
        settings2.value = settings.value;
        this.settings = settings2;
        this.isTestMode = builder.isTestMode;
        this.isPersonalized = builder.isPersonalized;
        this.adFormat = builder.adFormat;
        this.isDebug = builder.isDebug;
        this.debugExtras = builder.debugExtras;
        // A non-zero timestamp in the rebuilt parcel wins and gets its own AtomicLong. Zero means
        // unset, and the builder's AtomicLong is shared instead.
        if (this.requestParams.requestTimestamp != 0) {
            this.requestTimestamp = new AtomicLong(this.requestParams.requestTimestamp);
        } else {
            this.requestTimestamp = builder.requestTimestamp;
        }
        this.isCached = builder.isCached;
        this.jsonPayload = builder.jsonPayload;
        this.timing = builder.timing;
        this.urlMeta = builder.urlMeta;
    }


    /**
     * String.matches needs the whole ad unit id to fit the configured regular expression: with
     * pattern "abc.*", "abc12" matches but "xabc12" does not.
     */
    public final boolean matchesConfiguredPattern() {
        Flag configKey = RequestFlags.adUnitPattern;
        String pattern = (String) FlagConfig.instance.values.get(configKey);
        return this.adUnitId.matches(pattern);
    }
}
