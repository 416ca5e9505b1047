/*
 * Stand-in for the ads SDK's ad request parcel (play-services-ads is not served): the values of one
 * ad request as the SDK passes them to its ad service, in the order of its constructor (one class
 * for the request parcel, which the web named both AdRequestParcel and AdRequestParcel).
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public final class AdRequestParcel {
    public final int versionCode;
    public final long timeMillis;
    public final Bundle baseExtras;
    public final Bundle extras;
    public final int kind;
    public final List keywords;
    public final boolean testRequest;
    public final int audienceMode;
    public final boolean manualImpressions;
    public final String publisherId;
    public final Object searchParams;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean designedForFamilies;
    public final Object adInfo;
    public final int underAgeFlag;
    public final String contentRating;
    public final List neighboringUrls;
    public final int timeoutSetting;
    public final String adString;
    public final int requestOrigin;
    public final long creationMillis;
    public final long requestTimestamp;
    public final int slotIndex;

    public AdRequestParcel(int versionCode, long timeMillis, Bundle baseExtras, int kind, List keywords,
            boolean testRequest, int audienceMode, boolean manualImpressions, String publisherId,
            Object searchParams, Location location, String contentUrl, Bundle networkExtras,
            Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage,
            boolean designedForFamilies, Object adInfo, int underAgeFlag, String contentRating,
            List neighboringUrls, int timeoutSetting, String adString, int requestOrigin,
            long creationMillis, long requestTimestamp, int slotIndex) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.baseExtras = baseExtras == null ? new Bundle() : baseExtras;
        this.extras = this.baseExtras;
        this.kind = kind;
        this.keywords = keywords;
        this.testRequest = testRequest;
        this.audienceMode = audienceMode;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.searchParams = searchParams;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.designedForFamilies = designedForFamilies;
        this.adInfo = adInfo;
        this.underAgeFlag = underAgeFlag;
        this.contentRating = contentRating;
        this.neighboringUrls = neighboringUrls;
        this.timeoutSetting = timeoutSetting;
        this.adString = adString;
        this.requestOrigin = requestOrigin;
        this.creationMillis = creationMillis;
        this.requestTimestamp = requestTimestamp;
        this.slotIndex = slotIndex;
    }
}
