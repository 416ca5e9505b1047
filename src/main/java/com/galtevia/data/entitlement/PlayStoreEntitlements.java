package com.galtevia.data.entitlement;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.internal.b;

import unnamed.ArgumentChecks;
import unnamed.CompositeEncoder;
import unnamed.EmptyList;
import unnamed.KSerializer;
import unnamed.KSerializerArray;
import unnamed.LazyMode;
import unnamed.PlayStoreEntitlementsSerializer;
import unnamed.ScheduledTask;
import unnamed.SerializationHelper;
import unnamed.SerialDescriptor;
import unnamed.SerializerProvider2;
import unnamed.ValueSupplier2;
import unnamed.GalteviaProduct;

public final class PlayStoreEntitlements {
    public static final SerializerProvider2 Companion = new SerializerProvider2();
    /**
     * Shared instance returned by getEmpty, backed by EmptyList.INSTANCE.
     */
    private static final PlayStoreEntitlements EMPTY = new PlayStoreEntitlements(EmptyList.INSTANCE);

    public PlayStoreEntitlements(List list) {
        this.entitlements = list;
    }

    private final List<PlayStoreEntitlement> entitlements;

    /**
     * An empty list returns false at once. Otherwise the first entitlement whose product ID equals
     * str returns true.
     */
    public final boolean containsProductId(String str) {
        if (this.entitlements != null && this.entitlements.isEmpty()) {
            return false;
        }
        Iterator<PlayStoreEntitlement> it = this.entitlements.iterator();
        while (it.hasNext()) {
            if (ArgumentChecks.areEqual(it.next().getProductId(), str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null product returns null without scanning. Otherwise the first entitlement with the
     * identical product is returned, or null if none matches.
     */
    public final PlayStoreEntitlement findByProduct(GalteviaProduct galteviaProduct) {
        if (galteviaProduct == null) {
            return null;
        }
        Iterator<PlayStoreEntitlement> it = this.entitlements.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            PlayStoreEntitlement next = it.next();
            if (next.getGalteviaProduct() == galteviaProduct) {
                return next;
            }
        }
    }

    public final List<PlayStoreEntitlement> getEntitlements() {
        return this.entitlements;
    }

    public final List<PlayStoreEntitlement> component1() {
        return this.entitlements;
    }

    public String toString() {
        return "PlayStoreEntitlements(entitlements=" + this.entitlements + ")";
    }

    public int hashCode() {
        return this.entitlements.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayStoreEntitlements) && ArgumentChecks.areEqual(this.entitlements, ((PlayStoreEntitlements) obj).entitlements);
    }
    public static final int $stable = 8;
    /**
     * Index 0 is the entitlements list, whose serializer is built lazily on first use.
     */
    private static final KSerializerArray[] $childSerializers = new KSerializerArray[]{ScheduledTask.lazy(LazyMode.PUBLICATION, new ValueSupplier2((byte) 27))};

    public static final void write$Self(PlayStoreEntitlements self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer serializer = (KSerializer) $childSerializers[0].getValue();
        ((b) output).x(serialDesc, 0, serializer, self.entitlements);
    }

    // Used by the generated serializer; the entitlements field is required.
    public PlayStoreEntitlements(int seen1, List list) {
        // Bit 0 is the only field. For example, seen1 = 0 throws.
        if (1 != (seen1 & 1)) {
            SerializationHelper.throwMissingFieldException(seen1, 1, PlayStoreEntitlementsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entitlements = list;
    }

    public static final KSerializerArray[] getChildSerializers() {
        return $childSerializers;
    }

    public static final PlayStoreEntitlements getEmpty() {
        return EMPTY;
    }

}
