/*
 * Holds an entitlement id and an active flag, and decides through grants whether the entitlement
 * covers a GalteviaProduct. Instances come only from the bitmask-checked constructor, which
 * requires both fields. write$Self writes them back as a string element 0 and a boolean element 1.
 */
package com.galtevia.data.entitlement;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.WFEntitlementCompanion;
import unnamed.WFEntitlementSerializer;
import com.galtevia.data.GalteviaProduct;

public final class WFEntitlement {
    public static final WFEntitlementCompanion Companion = new WFEntitlementCompanion();

    private final String id;
    private final boolean isActive;

    public final boolean grants(GalteviaProduct galteviaProduct) {
        // An inactive entitlement never grants. Otherwise the id is mapped to a product on each
        // call and compared by identity with the argument.
        return this.isActive && GalteviaProduct.Companion.getInstance(this.id) == galteviaProduct;
    }

    public final String component1() {
        return this.id;
    }

    public String toString() {
        return "WFEntitlement(id=" + this.id + ", isActive=" + this.isActive + ")";
    }

    public int hashCode() {
        // id is dereferenced directly, so it must be non-null.
        return (this.id.hashCode() * 31) + Boolean.hashCode(this.isActive);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WFEntitlement) && Intrinsics.areEqual(this.id, ((WFEntitlement) obj).id) && this.isActive == ((WFEntitlement) obj).isActive;
    }
    public static final int $stable = 0;

    public static final /* synthetic */ void write$Self(WFEntitlement self, CompositeEncoder output, SerialDescriptor serialDesc) {
        CompositeEncoder encoder = output;
        encoder.encodeStringElement(serialDesc, 0, self.id);
        encoder.encodeBooleanElement(serialDesc, 1, self.isActive);
    }

    // Used by the generated serializer; both fields are required.
    public /* synthetic */ WFEntitlement(int seen1, String str, boolean z) {
        // Mask 3 covers bits 0 and 1, id and isActive. For example seen1 = 1 fails because
        // isActive is absent.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, WFEntitlementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.isActive = z;
    }

}
