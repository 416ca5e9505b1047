/*
 * Holds one wind alert match as five immutable values: a spot id, an alert configuration id, a
 * ForecastModel source and two long values, firstMatch and validUntil. Objects are built either
 * directly or through the bitmask-checked constructor. write$Self sends the fields back out by
 * element index 0 to 4 in declaration order, taking the serializer for source from the shared lazy
 * $childSerializers array. equals and hashCode look only at alertConfigId and ignore every other
 * field.
 */
package com.galtevia.data;

import java.io.Serializable;

import kotlinx.serialization.json.internal.b;

import unnamed.CompositeEncoder;
import unnamed.ForecastModel;
import unnamed.KSerializer;
import unnamed.KSerializerArray;
import unnamed.LazyMode;
import unnamed.ModelCompanion;
import unnamed.ObjectFactory;
import unnamed.ScheduledTask;
import unnamed.SerializationHelper;
import unnamed.SerialDescriptor;
import unnamed.WindAlertSerializer;

public final class WindAlert implements Serializable {
    public static final int $stable = 0;
    private static final long serialVersionUID = 5450860882407519110L;

    public WindAlert(String spotId, int alertConfigId, ForecastModel source, long firstMatch, long validUntil) {
        this.spotId = spotId;
        this.alertConfigId = alertConfigId;
        this.source = source;
        this.firstMatch = firstMatch;
        this.validUntil = validUntil;
    }

    private final String spotId;
    private final int alertConfigId;
    private final ForecastModel source;
    private final long firstMatch;
    private final long validUntil;
    public static final ModelCompanion Companion = new ModelCompanion();
    /**
     * Five slots, one per field, and only index 2, the source, gets a lazily built entry;
     * write$Self reads exactly that slot. The other slots stay null and must not be dereferenced.
     */
    private static final KSerializerArray[] $childSerializers = new KSerializerArray[]{null, null,
            ScheduledTask.lazy(LazyMode.PUBLICATION, new ObjectFactory((byte) 24)), null, null};

    // Used by the generated serializer; all five fields are required.
    public WindAlert(int seen1, String spotId, int alertConfigId, ForecastModel source, long firstMatch,
            long validUntil) {
        // 0x1f is 31, bits 0 to 4, one per field in declaration order, and all of them must be
        // set. For example seen1 = 23 (binary 10111) lacks bit 3, firstMatch, so 23 != 31 and the
        // check fails.
        if (31 != (seen1 & 0x1f)) {
            SerializationHelper.throwMissingFieldException(seen1, 31, WindAlertSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so no object is built with a missing field.
            throw null;
        }
        this.spotId = spotId;
        this.alertConfigId = alertConfigId;
        this.source = source;
        this.firstMatch = firstMatch;
        this.validUntil = validUntil;
    }

    /**
     * Returns the shared static array itself, not a copy, so a change made by a caller is seen by
     * write$Self.
     */
    public static final KSerializerArray[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(WindAlert self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializerArray[] serializers = $childSerializers;
        b encoder = (b) output;
        encoder.y(serialDesc, 0, self.spotId);
        encoder.v(1, self.alertConfigId, serialDesc);
        encoder.x(serialDesc, 2, (KSerializer) serializers[2].getValue(), self.source);
        encoder.w(serialDesc, 3, self.firstMatch);
        encoder.w(serialDesc, 4, self.validUntil);
    }

    public final String getSpotId() {
        return this.spotId;
    }

    public final long getFirstMatch() {
        return this.firstMatch;
    }

    public final long getValidUntil() {
        return this.validUntil;
    }

    public final String component1() {
        return this.spotId;
    }

    public String toString() {
        return "WindAlert(spotId=" + this.spotId + ", alertConfigId=" + this.alertConfigId + ", source=" + this.source + ", firstMatch=" + this.firstMatch + ", validUntil=" + this.validUntil + ")";
    }

    public int hashCode() {
        return this.alertConfigId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Only alertConfigId decides equality, matching hashCode. Two alerts with alertConfigId 7
        // but different spots or times are therefore equal and both hash to 7, so a set or map
        // keeps just one of them.
        return (obj instanceof WindAlert) && ((WindAlert) obj).alertConfigId == this.alertConfigId;
    }
}
