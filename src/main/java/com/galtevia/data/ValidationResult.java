/*
 * Holds one immutable validation outcome made of nine fields and supports two ways of building it:
 * a direct constructor that always leaves errorMessage null, and a deserialization constructor
 * that takes all nine values but refuses input whose bit mask lacks any of them. writeSelf emits
 * the same nine fields at element indexes 0 to 8, so the write order and the mask bits must stay
 * aligned. getError hands out one shared failure instance. equals and hashCode both cover all nine
 * fields in declaration order.
 */
package com.galtevia.data;

import com.galtevia.data.user.UserInformation;

import java.io.Serializable;

import kotlinx.serialization.json.internal.b;

import unnamed.ApiTimeData;
import unnamed.ApiTimeDataSerializer;
import unnamed.ArgumentChecks;
import unnamed.ElementDescriptor;
import unnamed.ElementEncoder;
import unnamed.ElementSerializer;
import unnamed.HashCombiner;
import unnamed.HashUtils;
import unnamed.KSerializerArray;
import unnamed.LazyMode;
import unnamed.ObjectFactory;
import unnamed.ScheduledTask;
import unnamed.SerializationChecks;
import unnamed.TextSerializer;
import unnamed.UserInformationSerializer;
import unnamed.ValidationResultCompanion;
import unnamed.ValidationResultSerializer;
import unnamed.GalteviaProduct;

public final class ValidationResult implements Serializable {
    public static final ValidationResultCompanion Companion = new ValidationResultCompanion();

    /**
     * Shared failure value: not valid, no product, subscription off, -1 for expiry, cancel reason
     * and cancellation time, and no error message or previous owner. getError returns this same
     * instance to every caller rather than a copy.
     */
    private final static ValidationResult ERROR = new ValidationResult(
            new ApiTimeData(7, 0L, 0L), false, null,
            false, -1L, -1, -1L, null
    );

    public static final int $stable = UserInformation.$stable;

    /**
     * Java serialization stores this stamp with each serialized instance; changing it makes
     * instances written under the old value fail to read back.
     */
    private static final long serialVersionUID = 2630773085450710959L;

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000, which is 24 hours when read as milliseconds.
     */
    public static final long LIFETIME_VALIDATION_RESULT = 1000L * 60L * 60L * 24L;

    /**
     * Indexed by element position. Only element 2 (galteviaProduct) takes its serializer from
     * here, created lazily on first use. The null slots get their serializer passed directly in
     * writeSelf.
     */
    private static final KSerializerArray[] $childSerializers = {
        null,
        null,
        ScheduledTask.createLazy(LazyMode.PUBLICATION,
                new ObjectFactory((byte) 12) ),
        null,
        null,
        null,
        null,
        null,
        null
    };

    private final ApiTimeData apiTimeData;

    private final boolean valid;

    private final GalteviaProduct galteviaProduct;

    private final boolean subscriptionEnabled;

    private final long expiry;

    private final int cancelReason;

    private final long userCancellationTime;

    /**
     * Only the deserialization constructor can set this; results built from the eight-argument
     * constructor always hold null here.
     */
    private final String errorMessage;

    private final UserInformation previousOwner;

    /**
     * errorMessage is not a parameter and is set to null, so toString on any result created here
     * shows errorMessage=null.
     */
    public ValidationResult(ApiTimeData apiTimeData, boolean valid,
                            GalteviaProduct galteviaProduct,
                            boolean subscriptionEnabled, long expiry, int cancelReason,
                            long userCancellationTime,
                            UserInformation previousOwner) {
        this.apiTimeData = apiTimeData;
        this.valid = valid;
        this.galteviaProduct = galteviaProduct;
        this.subscriptionEnabled = subscriptionEnabled;
        this.expiry = expiry;
        this.cancelReason = cancelReason;
        this.userCancellationTime = userCancellationTime;
        this.errorMessage = null;
        this.previousOwner = previousOwner;
    }

    // Deserialization constructor: all nine fields must be present in the bit mask.
    public ValidationResult(int seenFields, ApiTimeData apiTimeData, boolean valid,
                            GalteviaProduct galteviaProduct, boolean subscriptionEnabled, long expiry,
                            int cancelReason, long userCancellationTime, String errorMessage,
                            UserInformation previousOwner) {
        // 0x1FF is 511, nine set bits, one for each element index 0 to 8 in writeSelf. For
        // example, if errorMessage (index 7, bit 0x80) is missing, the mask is 0x17F, which
        // differs from 0x1FF, so the missing-fields error is raised with the serializer's
        // descriptor.
        if ((seenFields & 0x1FF) != 0x1FF) {
            SerializationChecks.throwMissingFields(seenFields, 511, ValidationResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.apiTimeData = apiTimeData;
        this.valid = valid;
        this.galteviaProduct = galteviaProduct;
        this.subscriptionEnabled = subscriptionEnabled;
        this.expiry = expiry;
        this.cancelReason = cancelReason;
        this.userCancellationTime = userCancellationTime;
        this.errorMessage = errorMessage;
        this.previousOwner = previousOwner;
    }

    /**
     * Returns the very array writeSelf reads, not a copy; slot 2 is its only non-null entry.
     */
    public static final KSerializerArray[] getChildSerializers() {
        return $childSerializers;
    }

    public final ApiTimeData getApiTimeData() {
        return this.apiTimeData;
    }

    public final ApiTimeData component1() {
        return this.apiTimeData;
    }

    public static final ValidationResult getError() {
        return ERROR;
    }

    /**
     * Writes each field under an element index from 0 to 8 in declaration order, and these indexes
     * must match the bits the deserialization constructor checks. Only element 2 takes its
     * serializer from $childSerializers. Elements 0, 7 and 8 are passed a serializer directly, and
     * the booleans, longs and the int go through calls that take only the index and the value.
     */
    public static final void writeSelf(ValidationResult self, ElementEncoder output, ElementDescriptor serialDesc) {
        KSerializerArray[] serializers = $childSerializers;
        ApiTimeDataSerializer apiTimeDataSerializer = ApiTimeDataSerializer.INSTANCE;
        ApiTimeData apiTimeData = self.apiTimeData;
        // The output must actually be an instance of b; any other ElementEncoder fails here with
        // ClassCastException.
        b encoder = (b) output;
        encoder.x(serialDesc, 0, apiTimeDataSerializer, apiTimeData);
        encoder.r(serialDesc, 1, self.valid);
        // getValue() creates the lazy serializer on the first write. galteviaProduct may be null,
        // as it is in ERROR.
        encoder.o(serialDesc, 2, (ElementSerializer) serializers[2].getValue(), self.galteviaProduct);
        encoder.r(serialDesc, 3, self.subscriptionEnabled);
        encoder.w(serialDesc, 4, self.expiry);
        encoder.v(5, self.cancelReason, serialDesc);
        encoder.w(serialDesc, 6, self.userCancellationTime);
        encoder.o(serialDesc, 7, TextSerializer.INSTANCE, self.errorMessage);
        encoder.o(serialDesc, 8, UserInformationSerializer.INSTANCE, self.previousOwner);
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final GalteviaProduct getGalteviaProduct() {
        return this.galteviaProduct;
    }

    public final UserInformation getPreviousOwner() {
        return this.previousOwner;
    }

    @Override
    public final String toString() {
        return "ValidationResult(apiTimeData=" + this.apiTimeData + ", valid=" + this.valid + ", galteviaProduct=" + this.galteviaProduct + ", subscriptionEnabled=" + this.subscriptionEnabled + ", expiry=" + this.expiry + ", cancelReason=" + this.cancelReason + ", userCancellationTime=" + this.userCancellationTime + ", errorMessage=" + this.errorMessage + ", previousOwner=" + this.previousOwner + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order as equals, multiplying by 31 between steps. A null
        // galteviaProduct, errorMessage or previousOwner adds 0, but apiTimeData.hashCode() is
        // called directly, so apiTimeData must be non-null.
        int hash = HashCombiner.addBoolean(this.apiTimeData.hashCode() * 31, 31, this.valid);
        int withExpiry = HashCombiner.addLong(HashCombiner.addBoolean(
                (hash + (this.galteviaProduct == null ? 0 : this.galteviaProduct.hashCode())) * 31, 31,
                this.subscriptionEnabled), 31, this.expiry);
        int withCancellation = HashCombiner.addLong(HashUtils.addInt(this.cancelReason, withExpiry, 31), 31,
                this.userCancellationTime);
        int withMessage = (withCancellation + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        return withMessage + (this.previousOwner != null ? this.previousOwner.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationResult)) {
            return false;
        }
        ValidationResult result = (ValidationResult) other;
        if (!ArgumentChecks.areEqual(this.apiTimeData, result.apiTimeData)) {
            return false;
        } else if (this.valid != result.valid) {
            return false;
        } else if (this.galteviaProduct != result.galteviaProduct) {
            return false;
        } else if (this.subscriptionEnabled != result.subscriptionEnabled) {
            return false;
        } else if (this.expiry != result.expiry) {
            return false;
        } else if (this.cancelReason != result.cancelReason) {
            return false;
        } else if (this.userCancellationTime != result.userCancellationTime) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.errorMessage, result.errorMessage)) {
            return false;
        } else {
            return ArgumentChecks.areEqual(this.previousOwner, result.previousOwner);
        }
    }
}
