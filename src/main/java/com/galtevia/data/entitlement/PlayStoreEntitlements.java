/*
 * Wraps a list of PlayStoreEntitlement values and answers lookups over it, either by product id
 * string or by GalteviaProduct. Each lookup is a linear scan in list order. getEmpty hands out a
 * single shared EMPTY instance built over EmptyList. Serialization treats the list as one required
 * element: it is written through a lazily built ArrayListSerializer of
 * PlayStoreEntitlementSerializer and read back through the bitmask-checked constructor.
 */
package com.galtevia.data.entitlement;

import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.PlayStoreEntitlementsSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializerProvider2;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.PlayStoreEntitlementSerializer;
import com.galtevia.data.GalteviaProduct;

public final class PlayStoreEntitlements {
    public static final SerializerProvider2 Companion = new SerializerProvider2();
    /**
     * One instance shared by every getEmpty call.
     */
    private static final PlayStoreEntitlements EMPTY = new PlayStoreEntitlements(EmptyList.INSTANCE);

    public PlayStoreEntitlements(List list) {
        // Stores the caller's list reference as it is, so later changes to a mutable list show
        // through getEntitlements, hashCode and equals.
        this.entitlements = list;
    }

    private final List<PlayStoreEntitlement> entitlements;

    public final boolean containsProductId(String str) {
        // An empty list returns false at once. Otherwise the scan returns true on the first
        // productId equal to str, and Intrinsics.areEqual also lets a null str match a null
        // productId.
        if (this.entitlements != null && this.entitlements.isEmpty()) {
            return false;
        }
        Iterator<PlayStoreEntitlement> it = this.entitlements.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().getProductId(), str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null product returns null without scanning. Otherwise the first entitlement whose
     * galteviaProduct is the same constant wins, so of two entitlements for one product only the
     * earlier one is found.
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
        return (obj instanceof PlayStoreEntitlements) && Intrinsics.areEqual(this.entitlements, ((PlayStoreEntitlements) obj).entitlements);
    }
    public static final int $stable = 8;
    /**
     * A single slot for the one field; write$Self reads index 0.
     */
    private static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer<>(PlayStoreEntitlementSerializer.INSTANCE))};

    public static final void write$Self(PlayStoreEntitlements self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer serializer = (KSerializer) $childSerializers[0].getValue();
        output.encodeSerializableElement(serialDesc, 0, serializer, self.entitlements);
    }

    // Used by the generated serializer; the entitlements field is required.
    public PlayStoreEntitlements(int seen1, List list) {
        // Only bit 0, the entitlements list, is checked: seen1 = 0 fails and seen1 = 1 passes.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, PlayStoreEntitlementsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entitlements = list;
    }

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    public static final PlayStoreEntitlements getEmpty() {
        return EMPTY;
    }

}
