/*
 * Records one store purchase: product id, purchase token, an optional expiry, the purchase time
 * and an optional GalteviaProduct. The public constructor always sets expiry to null, so only
 * instances built by the bitmask-checked constructor can carry one. purchaseTime is handled the
 * same way in both directions: write$Self leaves it out while it is 0, unless the encoder asks for
 * defaults, and the deserializing constructor puts 0 back when its bit is absent.
 * getPurchaseToken, getToken and getPurchaseTokenValue all return the same field.
 */
package com.galtevia.data.entitlement;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashCombiner;
import unnamed.HashUtils;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.PlayStoreEntitlementCompanion;
import unnamed.PlayStoreEntitlementSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import com.galtevia.data.GalteviaProduct;

public final class PlayStoreEntitlement {
    public static final PlayStoreEntitlementCompanion Companion = new PlayStoreEntitlementCompanion();
    /**
     * Only index 4 (galteviaProduct) has its own serializer, built lazily. The other slots need
     * none.
     */
    private static final Lazy[] $childSerializers = new Lazy[]{null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer<>("com.galtevia.data.GalteviaProduct", GalteviaProduct.values()))};

    /**
     * expiry is not a parameter here; it is fixed to null.
     */
    public PlayStoreEntitlement(String productId, String purchaseToken, long purchaseTime, GalteviaProduct galteviaProduct) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.expiry = null;
        this.purchaseTime = purchaseTime;
        this.galteviaProduct = galteviaProduct;
    }

    // Used by the generated serializer; purchaseTime is optional and defaults to 0.
    public PlayStoreEntitlement(int seen1, String productId, String purchaseToken, Long expiry, long purchaseTime,
            GalteviaProduct galteviaProduct) {
        // 0x17 is 23, bits 0, 1, 2 and 4, so productId, purchaseToken, expiry and galteviaProduct
        // must all be marked present, while bit 3, purchaseTime, is optional. Example: seen1 = 15
        // (binary 01111) gives 15 & 23 = 7, not 23, so the missing product makes it fail. seen1 =
        // 23 passes, and purchaseTime falls back to its default.
        if (23 != (seen1 & 0x17)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 23, PlayStoreEntitlementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.expiry = expiry;
        // Bit value 8 is element 3. When that bit is clear the incoming purchaseTime argument is
        // ignored and 0 is stored, the same value write$Self leaves out.
        if ((seen1 & 8) == 0) {
            this.purchaseTime = 0L;
        } else {
            this.purchaseTime = purchaseTime;
        }
        this.galteviaProduct = galteviaProduct;
    }

    private final String productId;
    private final String purchaseToken;
    private final Long expiry;
    private final long purchaseTime;
    private final GalteviaProduct galteviaProduct;

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    public static final void write$Self(PlayStoreEntitlement self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Lazy[] serializers = $childSerializers;
        CompositeEncoder encoder = output;
        encoder.encodeStringElement(serialDesc, 0, self.productId);
        encoder.encodeStringElement(serialDesc, 1, self.purchaseToken);
        // expiry and galteviaProduct go through the same call, since both can be null.
        encoder.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, self.expiry);
        // purchaseTime is skipped when it still has its default value, unless defaults are to be encoded
        if (encoder.shouldEncodeElementDefault(serialDesc, 3) || self.purchaseTime != 0L) {
            encoder.encodeLongElement(serialDesc, 3, self.purchaseTime);
        }
        // getValue builds the EnumSerializer on first use. In PUBLICATION mode concurrent first
        // calls may each build one, but all callers then get the single stored instance.
        encoder.encodeNullableSerializableElement(serialDesc, 4, (KSerializer) serializers[4].getValue(), self.galteviaProduct);
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    /**
     * Same value as getPurchaseToken, under another name.
     */
    public final String getToken() {
        return this.purchaseToken;
    }

    /** The purchase token as well (the name the entitlement pruning in TaggedTask gives it). */
    public final String getPurchaseTokenValue() {
        return this.purchaseToken;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final GalteviaProduct getGalteviaProduct() {
        return this.galteviaProduct;
    }

    public final String component1() {
        return this.productId;
    }

    public String toString() {
        String productId = this.productId;
        String purchaseToken = this.purchaseToken;
        Long expiry = this.expiry;
        return HashUtils.builderOf("PlayStoreEntitlement(productId=", productId, ", purchaseToken=", purchaseToken, ", expiry=").append(expiry).append(", purchaseTime=").append(this.purchaseTime).append(", galteviaProduct=").append(this.galteviaProduct).append(")").toString();
    }

    public int hashCode() {
        // productId is dereferenced directly, so it must be non-null. A null expiry or
        // galteviaProduct adds 0.
        return HashCombiner.combineLong((HashCombiner.combineString(this.productId.hashCode() * 31, 31, this.purchaseToken) + (this.expiry == null ? 0 : this.expiry.hashCode())) * 31, 31, this.purchaseTime) + (this.galteviaProduct == null ? 0 : this.galteviaProduct.hashCode());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStoreEntitlement)) {
            return false;
        }
        PlayStoreEntitlement playStoreEntitlement = (PlayStoreEntitlement) obj;
        // galteviaProduct is compared with ==, which is enough for enum constants.
        return Intrinsics.areEqual(this.productId, playStoreEntitlement.productId) && Intrinsics.areEqual(this.purchaseToken, playStoreEntitlement.purchaseToken) && Intrinsics.areEqual(this.expiry, playStoreEntitlement.expiry) && this.purchaseTime == playStoreEntitlement.purchaseTime && this.galteviaProduct == playStoreEntitlement.galteviaProduct;
    }
    public static final int $stable = 0;

}
