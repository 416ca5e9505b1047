/*
 * Bundles a list of WFEntitlement values, an offersAvailable flag and a list of WFEntitlementError
 * values. hasEntitlement asks each entitlement in turn whether it grants a product and stops at
 * the first that does. The no-argument constructor backs the shared EMPTY instance, while decoded
 * instances come from the bitmask-checked constructor, which requires all three fields. write$Self
 * writes the two lists through the lazily built ArrayListSerializer slots 0 and 2, and writes the
 * flag directly as element 1.
 */
package com.galtevia.data.entitlement;

import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import unnamed.HashCombiner;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.ArrayListSerializer;
import unnamed.WFEntitlementErrorSerializer;
import unnamed.WFEntitlementSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.WFEntitlementsCompanion;
import unnamed.WFEntitlementsSerializer;
import com.galtevia.data.GalteviaProduct;

public final class WFEntitlements {
    public static final WFEntitlementsCompanion Companion = new WFEntitlementsCompanion();

    private final List<WFEntitlement> entitlements;
    private final boolean offersAvailable;
    private final List<WFEntitlementError> errors;

    // Both lists share the same empty list instance.
    public WFEntitlements() {
        this.entitlements = EmptyList.INSTANCE;
        this.offersAvailable = false;
        // The double cast through raw List is needed because the two fields have different element
        // types. It works only because the shared list holds no elements that could be read as the
        // wrong type.
        this.errors = (List<WFEntitlementError>) (List) this.entitlements;
    }

    public final boolean hasEntitlement(GalteviaProduct galteviaProduct) {
        // The iterator doubles as the found flag: it is set to null when the list runs out and
        // left non-null when a match breaks the loop. An empty list therefore gives false.
        Iterator<WFEntitlement> it = this.entitlements.iterator();
        while (true) {
            if (!it.hasNext()) {
                it = null;
                break;
            }
            Object object = it.next();
            if (((WFEntitlement) object).grants(galteviaProduct)) {
                break;
            }
        }
        return it != null;
    }

    public final List<WFEntitlement> component1() {
        return this.entitlements;
    }

    public String toString() {
        return "WFEntitlements(entitlements=" + this.entitlements + ", offersAvailable=" + this.offersAvailable + ", errors=" + this.errors + ")";
    }

    public int hashCode() {
        // Both lists are dereferenced directly and must be non-null.
        return HashCombiner.combineBoolean(this.entitlements.hashCode() * 31, 31, this.offersAvailable) + this.errors.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WFEntitlements) && Intrinsics.areEqual(this.entitlements, ((WFEntitlements) obj).entitlements) && this.offersAvailable == ((WFEntitlements) obj).offersAvailable && Intrinsics.areEqual(this.errors, ((WFEntitlements) obj).errors);
    }
    public static final int $stable = 0;

    public static final /* synthetic */ void write$Self(WFEntitlements self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Lazy[] serializerArr = $childSerializers;
        CompositeEncoder encoder = output;
        encoder.encodeSerializableElement(serialDesc, 0, (KSerializer) serializerArr[0].getValue(), self.entitlements);
        encoder.encodeBooleanElement(serialDesc, 1, self.offersAvailable);
        encoder.encodeSerializableElement(serialDesc, 2, (KSerializer) serializerArr[2].getValue(), self.errors);
    }

    // Used by the generated serializer; all three fields are required.
    public /* synthetic */ WFEntitlements(int seen1, List list, boolean z, List list2) {
        // Mask 7 covers bits 0 to 2. Example: seen1 = 5 (binary 101) gives 5 & 7 = 5, not 7, so
        // the missing offersAvailable makes the check fail.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, WFEntitlementsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entitlements = list;
        this.offersAvailable = z;
        this.errors = list2;
    }
    /**
     * Static fields initialize in textual order, so this array exists before EMPTY is built; the
     * no-argument constructor does not read it either way. Slot 1 stays null because the flag
     * needs no serializer.
     */
    private static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer<>(WFEntitlementSerializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer<>(WFEntitlementErrorSerializer.INSTANCE))};
    private static final WFEntitlements EMPTY = new WFEntitlements();

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static final WFEntitlements getEmpty() {
        return EMPTY;
    }

}
