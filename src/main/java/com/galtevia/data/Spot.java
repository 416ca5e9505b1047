/*
 * Describes a location keyed by its spot id, with optional metadata filled either through setters
 * or by a serialization framework. One constructor takes a presence bitmask and fills absent
 * fields with defaults. writeSelf mirrors it, skipping fields that still hold those same defaults,
 * so the two must agree for a round trip to restore the object. Equality, hashing and toString use
 * only spotId, so the mutable fields can change without moving a Spot within a hash set.
 */
package com.galtevia.data;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

import kotlinx.serialization.json.internal.b;

import unnamed.ApiTimeData;
import unnamed.ApiTimeDataSerializer;
import unnamed.ObjectFactory;
import unnamed.Position;
import unnamed.PositionSerializer;
import unnamed.SpotCompanion;
import unnamed.SpotFeatures;
import unnamed.SpotFeaturesCompanion;
import unnamed.SpotFeaturesSerializer;
import unnamed.SpotSerializer;
import unnamed.j80;
import unnamed.ka;
import unnamed.o32;
import unnamed.px3;
import unnamed.q84;
import unnamed.r87;
import unnamed.s52;
import unnamed.z02;

public final class Spot implements Serializable {
    public static final int $stable = 8;
    public static final SpotCompanion Companion;

    /**
     * spotId and name are required: the bitmask constructor refuses input lacking either, and
     * writeSelf passes both with no default check.
     */
    private final String spotId;
    private final String name;
    private final ApiTimeData apiTimeData;
    private SpotFeatures features;
    private Position position;
    private String keyword;
    private int countryId;
    private int regionId;
    private String country;
    private String region;
    private double elevation;
    private String olsonTimezone;
    private String abbreviation;
    /**
     * Defaults to an empty LinkedHashSet, which keeps tags in insertion order; each instance gets
     * its own fresh set.
     */
    private Set<String> tags;

    // Deserialization constructor: each bit of seen0 marks a field that was present in the input.
    public Spot(int seen0, String spotId, String name, ApiTimeData apiTimeData, SpotFeatures features, Position position, String keyword, int countryId, int regionId, String country, String region, double elevation, String olsonTimezone, String abbreviation, Set tags) {
        // Bits 0 and 1 (mask 3) must both be set. For seen0 = 5 (binary 101) the test gives 1, not
        // 3, so ka.z is called, and should it return, throw null raises a NullPointerException; no
        // object is built.
        if (3 != (seen0 & 3)) {
            ka.z(seen0, 3, SpotSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.spotId = spotId;
        this.name = name;
        // Bit n stands for field index n as used by writeSelf: 4 is apiTimeData, 8 is features,
        // 0x10 is position, and so on up to 0x2000 for tags. With seen0 = 0x13, only spotId, name
        // and position keep their input values and the rest take defaults.
        if ((seen0 & 4) == 0) {
            // This default must equal the one writeSelf compares against, or a skipped value would
            // come back different.
            this.apiTimeData = new ApiTimeData(7, 0L, 0L);
        } else {
            this.apiTimeData = apiTimeData;
        }
        if ((seen0 & 8) == 0) {
            this.features = SpotFeaturesCompanion.fromSet(kotlin.collections.EmptySet.INSTANCE);
        } else {
            this.features = features;
        }
        if ((seen0 & 0x10) == 0) {
            this.position = null;
        } else {
            this.position = position;
        }
        if ((seen0 & 0x20) == 0) {
            this.keyword = null;
        } else {
            this.keyword = keyword;
        }
        if ((seen0 & 0x40) == 0) {
            this.countryId = 0;
        } else {
            this.countryId = countryId;
        }
        if ((seen0 & 0x80) == 0) {
            this.regionId = 0;
        } else {
            this.regionId = regionId;
        }
        if ((seen0 & 0x100) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seen0 & 0x200) == 0) {
            this.region = null;
        } else {
            this.region = region;
        }
        if ((seen0 & 0x400) == 0) {
            this.elevation = 0.0D;
        } else {
            this.elevation = elevation;
        }
        if ((seen0 & 0x800) == 0) {
            this.olsonTimezone = null;
        } else {
            this.olsonTimezone = olsonTimezone;
        }
        if ((seen0 & 0x1000) == 0) {
            this.abbreviation = null;
        } else {
            this.abbreviation = abbreviation;
        }
        if ((seen0 & 0x2000) == 0) {
            this.tags = new LinkedHashSet<>();
        } else {
            this.tags = tags;
        }
    }

    // Fields still holding their default value are only written when the encoder asks for defaults.
    public static final void writeSelf(Spot self, j80 output, px3 descriptor) {
        // Only slot 13 of this array is filled; it supplies the serializer for tags below.
        o32[] serializers = $childSerializers;
        b encoder = (b) output;
        encoder.y(descriptor, 0, self.spotId);
        encoder.y(descriptor, 1, self.name);
        // The default is rebuilt and compared with areEqual, so an equal but distinct ApiTimeData
        // also counts as default.
        if (encoder.d(descriptor) || !kotlin.jvm.internal.Intrinsics.areEqual(self.apiTimeData, new ApiTimeData(7, 0L, 0L))) {
            encoder.x(descriptor, 2, ApiTimeDataSerializer.INSTANCE, self.apiTimeData);
        }
        if (encoder.d(descriptor) || !kotlin.jvm.internal.Intrinsics.areEqual(self.features, SpotFeaturesCompanion.fromSet(kotlin.collections.EmptySet.INSTANCE))) {
            encoder.x(descriptor, 3, SpotFeaturesSerializer.INSTANCE, self.features);
        }
        if (encoder.d(descriptor) || self.position != null) {
            encoder.o(descriptor, 4, PositionSerializer.INSTANCE, self.position);
        }
        if (encoder.d(descriptor) || self.keyword != null) {
            encoder.o(descriptor, 5, q84.a, self.keyword);
        }
        if (encoder.d(descriptor) || self.countryId != 0) {
            encoder.v(6, self.countryId, descriptor);
        }
        if (encoder.d(descriptor) || self.regionId != 0) {
            encoder.v(7, self.regionId, descriptor);
        }
        if (encoder.d(descriptor) || self.country != null) {
            encoder.o(descriptor, 8, q84.a, self.country);
        }
        if (encoder.d(descriptor) || self.region != null) {
            encoder.o(descriptor, 9, q84.a, self.region);
        }
        // Double.compare separates -0.0 and NaN from 0.0, so either of those is still passed on
        // even though -0.0 == 0.0 is true.
        if (encoder.d(descriptor) || Double.compare(self.elevation, 0.0D) != 0) {
            encoder.s(descriptor, 10, self.elevation);
        }
        if (encoder.d(descriptor) || self.olsonTimezone != null) {
            encoder.o(descriptor, 11, q84.a, self.olsonTimezone);
        }
        if (encoder.d(descriptor) || self.abbreviation != null) {
            encoder.o(descriptor, 12, q84.a, self.abbreviation);
        }
        // Set equality ignores the implementation, so any empty set, not just a LinkedHashSet,
        // counts as default and is skipped.
        if (encoder.d(descriptor) || !kotlin.jvm.internal.Intrinsics.areEqual(self.tags, new LinkedHashSet<>())) {
            encoder.x(descriptor, 13, (z02) serializers[13].getValue(), self.tags);
        }
    }

    public static final o32[] getChildSerializers() {
        return $childSerializers;
    }

    private static final o32[] $childSerializers;
    /**
     * Matches one or more ASCII letters or digits, e.g. "abc123". The keyword pattern below also
     * admits underscore, hyphen and dot, so "a_b-1.c" matches it but not this one.
     */
    private static final String VALID_SPOT_ID_PATTERN = "[a-zA-Z0-9]+";
    private static final String VALID_KEYWORD_PATTERN = "[_\\-a-zA-Z0-9\\.]+";
    /**
     * Pinned so Java serialization stays compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 8918772103695485614L;

    /**
     * position, keyword, country, region, olsonTimezone and abbreviation stay null and the numbers
     * stay 0, the same defaults the bitmask constructor uses. apiTime is kept as passed rather
     * than replaced by the default ApiTimeData.
     */
    public Spot(String spotId, String name, ApiTimeData apiTime) {
        this.spotId = spotId;
        this.name = name;
        this.apiTimeData = apiTime;
        this.features = SpotFeaturesCompanion.fromSet(kotlin.collections.EmptySet.INSTANCE);
        this.tags = new LinkedHashSet<>();
    }

    public final String getSpotId() {
        return this.spotId;
    }

    public final String component1() {
        return this.spotId;
    }

    public final String getName() {
        return this.name;
    }

    public final Position getPosition() {
        return this.position;
    }

    public final void setPosition(Position position) {
        this.position = position;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final int getCountryId() {
        return this.countryId;
    }

    public final void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public final int getRegionId() {
        return this.regionId;
    }

    public final void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final ApiTimeData getApiTimeData() {
        return this.apiTimeData;
    }

    public final boolean isApiTimeAvailable() {
        return this.apiTimeData.isExpired();
    }

    public final double getElevation() {
        return this.elevation;
    }

    public final void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public final String getOlsonTimezone() {
        return this.olsonTimezone;
    }

    public final void setOlsonTimezone(String olsonTimeZone) {
        this.olsonTimezone = olsonTimeZone;
    }

    public final boolean hasTimeZone() {
        // Needs both a nonzero fetched time and a non-empty zone id. A Spot whose
        // apiTimeData.fetched is 0 reports false even with olsonTimezone set.
        return this.apiTimeData.fetched != 0L && (this.olsonTimezone != null && this.olsonTimezone.length() > 0);
    }

    public final TimeZone getTimeZone() {
        String timeZoneId;
        // Only null falls back to UTC. An empty or unrecognized id goes to TimeZone.getTimeZone,
        // which returns GMT for ids it does not understand.
        if (this.olsonTimezone != null) {
            timeZoneId = this.olsonTimezone;
        } else {
            timeZoneId = "UTC";
        }
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
        return timeZone;
    }

    public final void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public final SpotFeatures getFeatures() {
        return this.features;
    }

    public final void setFeatures(SpotFeatures features) {
        this.features = features;
    }

    /**
     * Returns the stored set itself, so changes made by callers are visible in this Spot.
     */
    public final Set getTags() {
        return this.tags;
    }

    public final void setTags(Set tags) {
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Compares getClass rather than using instanceof, so only exact Spot instances can
            // match, and null yields false.
            Class otherClass = other != null ? other.getClass() : null;
            if (!Spot.class.equals(otherClass)) {
                return false;
            } else {
                Spot spot = (Spot) other;
                // Only spotId decides equality; two Spots with different names or positions but
                // the same id are equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.spotId, spot.spotId);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing spotId alone; it dereferences the id, so it needs a non-null
        // spotId.
        return this.spotId.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the bare id, e.g. "abc123", with none of the other fields.
        return this.spotId;
    }

    static {
        Companion = new SpotCompanion();
        // Slot 13 gets the tags serializer that writeSelf reads through getValue; the other
        // thirteen slots are null.
        ObjectFactory tagsSerializerFactory = new ObjectFactory((byte) 0);
        $childSerializers = new o32[]{null, null, null, null, null, null, null, null, null, null, null, null, null, r87.i(s52.PUBLICATION, tagsSerializerFactory)};
    }

}
