/*
 * Immutable description of a device token registration: user id, token, SDK version, 24-hour and
 * pro flags, and locale. Serialization treats all six properties as required. writeSelf writes
 * every one at indices 0 to 5, and the bit-mask constructor rejects input lacking any of them.
 * equals, hashCode and toString cover all six in the same order.
 */
package com.galtevia.data;

import java.util.Locale;

import kotlinx.serialization.json.internal.b;

import unnamed.LocaleSerializer;
import unnamed.DeviceTokenInformationSerializer;
import unnamed.DeviceTokenInformationCompanion;
import unnamed.CompositeEncoder;
import unnamed.SerializationHelpers;
import unnamed.HashUtils;
import unnamed.SerialDescriptor;
import unnamed.HashCombiner;
import unnamed.ArgumentChecks;

public final class DeviceTokenInformation {
	public static final int $stable = 0;
	public static final DeviceTokenInformationCompanion Companion = new DeviceTokenInformationCompanion();
	private final String deviceToken;
	private final int sdkVersion;
	private final String userId;
	private final boolean is24HourFormat;
	private final boolean isProVersion;
	private final Locale locale;

	// Deserialization constructor: each bit of seen marks a property present in the input
	public DeviceTokenInformation(int seen, String userId, String deviceToken, int sdkVersion, boolean is24HourFormat, boolean isProVersion, Locale locale) {
		// 63 is binary 111111, one bit per property. For example, seen = 31 lacks bit 32 for the
		// locale, so 31 & 63 = 31 differs from 63 and throwMissingFieldException is called.
		if (63 != (seen & 63)) {
			SerializationHelpers.throwMissingFieldException(seen, 63, DeviceTokenInformationSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.sdkVersion = sdkVersion;
		this.is24HourFormat = is24HourFormat;
		this.isProVersion = isProVersion;
		this.locale = locale;
	}

	public static final void writeSelf(DeviceTokenInformation preferences, CompositeEncoder output, SerialDescriptor serialDesc) {
		String userId = preferences.userId;

		b encoder = (b) output;
		// Indices follow the constructor's argument order, so changing one side without the other
		// would swap values on decoding.
		encoder.y(serialDesc, 0, userId);
		encoder.y(serialDesc, 1, preferences.deviceToken);
		encoder.v(2, preferences.sdkVersion, serialDesc);
		encoder.r(serialDesc, 3, preferences.is24HourFormat);
		encoder.r(serialDesc, 4, preferences.isProVersion);
		// The locale is written through LocaleSerializer, the only element with its own serializer
		// here.
		encoder.x(serialDesc, 5, LocaleSerializer.INSTANCE, preferences.locale);

	}

	public final String getDeviceToken() {
		return this.deviceToken;
	}

	public final Locale getLocale() {
		return this.locale;
	}

	public final int getSdkVersion() {
		return this.sdkVersion;
	}

	/**
	 * Same field as getUserId.
	 */
	public final String component1() {
		return this.userId;
	}

	public final String getUserId() {
		return this.userId;
	}

	public final boolean is24HourFormat() {
		return this.is24HourFormat;
	}

	/**
	 * Compares every field: strings and locale through areEqual, numbers and flags by value.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DeviceTokenInformation)) {
			return false;
		}
		DeviceTokenInformation preferences = (DeviceTokenInformation) obj;
		if (!ArgumentChecks.areEqual(this.userId, preferences.userId)) {
			return false;
		}
		if (!ArgumentChecks.areEqual(this.deviceToken, preferences.deviceToken)) {
			return false;
		}
		if (this.sdkVersion != preferences.sdkVersion) {
			return false;
		}
		if (this.is24HourFormat != preferences.is24HourFormat) {
			return false;
		}
		if (this.isProVersion != preferences.isProVersion) {
			return false;
		}
		if (!ArgumentChecks.areEqual(this.locale, preferences.locale)) {
			return false;
		}
		return true;
	}

	public final boolean isProVersion() {
		return this.isProVersion;
	}

	public final int hashCode() {
		// Folds userId, deviceToken, sdkVersion and both flags in order with multiplier 31, then
		// adds locale.hashCode() as the last term.
		int hashCode = HashCombiner.addString(this.userId.hashCode() * 31, 31, this.deviceToken);
		int sdk = this.sdkVersion;
		int combined = HashUtils.addInt(sdk, hashCode, 31);

		return this.locale.hashCode() + HashCombiner.addBoolean(HashCombiner.addBoolean(combined, 31, this.is24HourFormat), 31, this.isProVersion);
	}

	public final String toString() {
		String userId = this.userId;
		String deviceToken = this.deviceToken;
		int sdkVersion = this.sdkVersion;
		boolean is24HourFormat = this.is24HourFormat;
		boolean isProVersion = this.isProVersion;
		Locale locale = this.locale;

		StringBuilder builder = HashUtils.startBuilder("DeviceTokenInformation(userId=", userId, ", deviceToken=", deviceToken, ", sdkVersion=");
		builder.append(sdkVersion);
		builder.append(", is24HourFormat=");
		builder.append(is24HourFormat);
		builder.append(", isProVersion=");
		builder.append(isProVersion);
		builder.append(", locale=");
		builder.append(locale);
		builder.append(")");

		return builder.toString();
	}

	public DeviceTokenInformation(String userId, String deviceToken, int sdkVersion, boolean is24HourFormat, boolean isProVersion, Locale locale) {
		// Only the two strings are null-checked; the locale is stored as given.
		userId.getClass();
		deviceToken.getClass();

		this.userId = userId;
		this.deviceToken = deviceToken;
		this.sdkVersion = sdkVersion;
		this.is24HourFormat = is24HourFormat;
		this.isProVersion = isProVersion;
		this.locale = locale;
	}

}
