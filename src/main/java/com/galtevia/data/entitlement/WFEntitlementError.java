/*
 * Carries one entitlement error as a type string and a message string. Instances come only from
 * the bitmask-checked constructor, and write$Self writes both strings as elements 0 and 1. equals
 * and hashCode use both fields.
 */
package com.galtevia.data.entitlement;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ProtoUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.WFEntitlementErrorCompanion;
import unnamed.WFEntitlementErrorSerializer;

public final class WFEntitlementError {
    public static final WFEntitlementErrorCompanion Companion = new WFEntitlementErrorCompanion();

    private final String type;
    private final String message;

    public final String component1() {
        return this.type;
    }

    public String toString() {
        return ProtoUtil.concat("WFEntitlementError(type=", this.type, ", message=", this.message, ")");
    }

    public int hashCode() {
        // Both fields are dereferenced directly, so a null type or message throws here.
        return (this.type.hashCode() * 31) + this.message.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WFEntitlementError) && Intrinsics.areEqual(this.type, ((WFEntitlementError) obj).type) && Intrinsics.areEqual(this.message, ((WFEntitlementError) obj).message);
    }
    public static final int $stable = 0;

    public static final /* synthetic */ void write$Self(WFEntitlementError self, CompositeEncoder output, SerialDescriptor serialDesc) {
        CompositeEncoder encoder = output;
        encoder.encodeStringElement(serialDesc, 0, self.type);
        encoder.encodeStringElement(serialDesc, 1, self.message);
    }

    // Used by the generated serializer; both fields are required.
    public /* synthetic */ WFEntitlementError(String type, int seen1, String message) {
        // The parameter order puts type before seen1, unlike the other classes here, so callers
        // must pass type first. Mask 3 needs bits 0 and 1; seen1 = 2 fails because type is absent.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, WFEntitlementErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.message = message;
    }

}
