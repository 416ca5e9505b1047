/*
 * Mutable ad configuration holding bottom banner and interstitial unit ids, per-interstitial
 * frequency caps in seconds, a map of forecast banner ad units keyed by integer, and adaptive
 * banner settings. Every field has a setter, and all eight take part in equals, hashCode and
 * toString. An instance's hash therefore changes whenever a setter runs or the map returned by
 * getForecastBannerAdUnits is modified, so it should not sit in a hashed collection while being
 * changed.
 */
package com.galtevia.data;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.HashUtils;
import unnamed.HashCombiner;
import unnamed.ArgumentChecks;

public final class BannerSettings {
    public static final int $stable = 8;
    private String bottomBannerId;
    private String interstitialId;
    private int interstitialFrequencyCappingSecs;
    private String mapInterstitialId;
    private int mapInterstitialFrequencyCappingSecs;
	private Map<Integer, String> forecastBannerAdUnits;
    private boolean isAdaptiveForecastBanners;
    private int adaptiveForecastBannersMaxHeight;

    public BannerSettings() {
        this.bottomBannerId = "/YOUR_NETWORK_CODE/YOUR_BOTTOM_BANNER_AD_UNIT";
        this.interstitialId = "/YOUR_NETWORK_CODE/YOUR_INTERSTITIAL_AD_UNIT";
        // 24 * 60 * 60 = 86400 seconds, one day; the map interstitial cap uses the same default.
        this.interstitialFrequencyCappingSecs = 24 * 60 * 60;
        // The map interstitial id starts null, and equals, hashCode and toString accept null for
        // it.
        this.mapInterstitialId = null;
        this.mapInterstitialFrequencyCappingSecs = 24 * 60 * 60;
        // A LinkedHashMap keeps entries in insertion order, which is the order toString prints
        // them in.
        this.forecastBannerAdUnits = new LinkedHashMap();
        this.isAdaptiveForecastBanners = false;
        // Adaptive forecast banners start disabled, with a max height of 350.
        this.adaptiveForecastBannersMaxHeight = 350;
    }

    public final int getAdaptiveForecastBannersMaxHeight() {
        return this.adaptiveForecastBannersMaxHeight;
    }

    public final String getBottomBannerId() {
        return this.bottomBannerId;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this object's equality
     * and hash.
     */
    public final Map getForecastBannerAdUnits() {
        return this.forecastBannerAdUnits;
    }

    /**
     * Same field as getBottomBannerId.
     */
    public final String component1() {
        return this.bottomBannerId;
    }

    public final int getInterstitialFrequencyCappingSecs() {
        return this.interstitialFrequencyCappingSecs;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }

    /**
     * Compares all eight fields in declaration order: ints and the flag by value, the ids and the
     * map through areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerSettings)) {
            return false;
        }
        BannerSettings BannerSettings = (BannerSettings) obj;
        if (!ArgumentChecks.areEqual(this.bottomBannerId, BannerSettings.bottomBannerId)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.interstitialId, BannerSettings.interstitialId)) {
            return false;
        }
        if (this.interstitialFrequencyCappingSecs != BannerSettings.interstitialFrequencyCappingSecs) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.mapInterstitialId, BannerSettings.mapInterstitialId)) {
            return false;
        }
        if (this.mapInterstitialFrequencyCappingSecs != BannerSettings.mapInterstitialFrequencyCappingSecs) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.forecastBannerAdUnits, BannerSettings.forecastBannerAdUnits)) {
            return false;
        }
        if (this.isAdaptiveForecastBanners != BannerSettings.isAdaptiveForecastBanners) {
            return false;
        }
        if (this.adaptiveForecastBannersMaxHeight != BannerSettings.adaptiveForecastBannersMaxHeight) {
            return false;
        }
        return true;
    }

    public final int getMapInterstitialFrequencyCappingSecs() {
        return this.mapInterstitialFrequencyCappingSecs;
    }

    public final String getMapInterstitialId() {
        return this.mapInterstitialId;
    }

    public final boolean isAdaptiveForecastBanners() {
        return this.isAdaptiveForecastBanners;
    }

	/**
	 * Returns a hash code value for the object.
	 */
	@Override
	public final int hashCode() {
		// Fields are folded in declaration order, starting from bottomBannerId.hashCode() * 31 and
		// passing 31 to each helper. bottomBannerId is hashed directly, while a null
		// mapInterstitialId contributes 0.
		int hashCode = HashCombiner.addString(this.bottomBannerId.hashCode() * 31, 31, this.interstitialId);
		int interval = this.interstitialFrequencyCappingSecs;
		int i = HashUtils.addInt(interval, hashCode, 31);
		String id = this.mapInterstitialId;
		int c = (i + (id == null ? 0 : id.hashCode())) * 31;
		int result = this.mapInterstitialFrequencyCappingSecs;

		int result2 = HashUtils.addInt(result, c, 31);
		// The forecast map's hashCode depends on its entries, so adding an entry changes the
		// result.
		int combined = HashCombiner.addBoolean((result2 + this.forecastBannerAdUnits.hashCode()) * 31, 31, this.isAdaptiveForecastBanners);

		// Integer.hashCode returns the int itself, so the max height (350 by default) is added
		// unchanged as the last term.
		return Integer.hashCode(this.adaptiveForecastBannersMaxHeight) + combined;
	}

    public final void setAdaptiveForecastBanners(boolean isAdaptiveForecastBanners) {
        this.isAdaptiveForecastBanners = isAdaptiveForecastBanners;
    }

    public final void setAdaptiveForecastBannersMaxHeight(int adaptiveForecastBannersMaxHeight) {
        this.adaptiveForecastBannersMaxHeight = adaptiveForecastBannersMaxHeight;
    }

    public final void setBottomBannerId(String bottomBannerId) {
        this.bottomBannerId = bottomBannerId;
    }

	/**
	 * The setter stores the given LinkedHashMap without copying, so the caller keeps a live
	 * reference to this object's map.
	 */
	public final void setForecastBannerAdUnits(LinkedHashMap forecastBannerAdUnits) {
		this.forecastBannerAdUnits = forecastBannerAdUnits;
	}

    public final void setInterstitialFrequencyCappingSecs(int interstitialFrequencyCappingSecs) {
        this.interstitialFrequencyCappingSecs = interstitialFrequencyCappingSecs;
    }

    public final void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public final void setMapInterstitialFrequencyCappingSecs(int mapInterstitialFrequencyCappingSecs) {
        this.mapInterstitialFrequencyCappingSecs = mapInterstitialFrequencyCappingSecs;
    }

    public final void setMapInterstitialId(String mapInterstitialId) {
        this.mapInterstitialId = mapInterstitialId;
    }

	public final String toString() {
		String bottomId = this.bottomBannerId;
		String interstitial = this.interstitialId;
		int interval = this.interstitialFrequencyCappingSecs;
		String mapInterstitial = this.mapInterstitialId;
		int mapInterval = this.mapInterstitialFrequencyCappingSecs;

		Map<Integer, String> forecastBannerAdUnits = this.forecastBannerAdUnits;

		boolean isAdaptiveForecastBanners = this.isAdaptiveForecastBanners;

		int adaptiveBannersMaxHeight = this.adaptiveForecastBannersMaxHeight;
		// startBuilder receives the opening text and the first two ids, and the remaining six
		// fields are appended in declaration order.
		StringBuilder builder = HashUtils.startBuilder("BannerSettings(bottomBannerId=", bottomId, ", interstitialId=", interstitial, ", interstitialFrequencyCappingSecs=");
		builder.append(interval);
		builder.append(", mapInterstitialId=");
		builder.append(mapInterstitial);
		builder.append(", mapInterstitialFrequencyCappingSecs=");
		builder.append(mapInterval);
		builder.append(", forecastBannerAdUnits=");
		builder.append(forecastBannerAdUnits);
		builder.append(", isAdaptiveForecastBanners=");
		builder.append(isAdaptiveForecastBanners);
		builder.append(", adaptiveForecastBannersMaxHeight=");
		builder.append(adaptiveBannersMaxHeight);
		builder.append(")");

		return builder.toString();
	}
}
