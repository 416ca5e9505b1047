package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the ads SDK's request parcel (play-services-ads is not served): the values of one
 * ad request as the SDK passes them to its ad service, in the order of its constructor.
 */
public final class AdRequestParcel {
    public final int versionCode;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List keywords;
    public final boolean isTestRequest;
    public final int tagForChildDirectedTreatment;
    public final boolean manualImpressionsEnabled;
    /** The app id an adapter loads for, when the request goes straight to a mediation adapter. */
    public final String adapterAppId;
    /** The adapter's extras, likewise. */
    public final Object adapterExtras;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean isDesignedForFamilies;
    public final Object adInfo;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List neighboringContentUrls;
    public final int httpTimeoutMillis;
    public final String adString;
    public final int requestOrigin;
    public final long timestamp;
    public final long requestId;
    public final int placementId;

    public AdRequestParcel(int versionCode, long birthday, Bundle extras, int gender, List keywords, boolean isTestRequest,
            int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String adapterAppId, Object adapterExtras,
            Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions,
            String requestAgent, String requestPackage, boolean isDesignedForFamilies, Object adInfo, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List neighboringContentUrls, int httpTimeoutMillis, String adString, int requestOrigin,
            long timestamp, long requestId, int placementId) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestRequest = isTestRequest;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.adapterAppId = adapterAppId;
        this.adapterExtras = adapterExtras;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.adInfo = adInfo;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.adString = adString;
        this.requestOrigin = requestOrigin;
        this.timestamp = timestamp;
        this.requestId = requestId;
        this.placementId = placementId;
    }
}
