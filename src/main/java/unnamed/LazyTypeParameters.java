/*
 * A serial descriptor for an enum type. It reports ENUM kind and builds one element descriptor per
 * constant the first time one is requested. Its equality, hashing and printing are all derived
 * from the serial name and the element names.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LazyTypeParameters extends PluginGeneratedSerialDescriptor {
    public final SerialKind type = SerialKind.ENUM.INSTANCE;

    public final Lazy parameters;

    public LazyTypeParameters(String serialName, int initialSize) {
        super(serialName, null, initialSize);
        // Each constant is described as an object named "<enum>.<constant>".
        this.parameters = LazyKt.lazy(() -> {
            SerialDescriptor[] descriptors = new SerialDescriptor[initialSize];
            for (int i = 0; i < initialSize; i++) {
                descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(serialName + "." + getElementName(i),
                        StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            }
            return descriptors;
        });
    }

    @Override
    public final SerialKind getKind() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SerialDescriptor)) return false;
        // Any SerialDescriptor of ENUM kind with the same serial name and the same cached serial
        // names counts as equal, whatever its class.
        if(((SerialDescriptor)other).getKind() != SerialKind.ENUM.INSTANCE) return false;
        if(!getSerialName().equals(((SerialDescriptor)other).getSerialName())) return false;
        return Objects.equals(Platform_commonKt.cachedSerialNames(this), Platform_commonKt.cachedSerialNames(((SerialDescriptor)other)));
    }

    @Override
    public final int hashCode() {
        int h;
        int nameHash = getSerialName().hashCode();
        Iterator elementsIterator = SerialDescriptorKt.getElementNames(this).iterator();
        int elementsHash;
        // Element names are folded with multiplier 31, starting from 1, and a null name counts as
        // 0. Example: serial name S with no elements hashes to S.hashCode()*31 + 1. With a single
        // name a, the element part becomes 31 + a.hashCode().
        for(elementsHash = 1; elementsIterator.hasNext(); elementsHash = h) {
            String elementName = (String)elementsIterator.next();
            h = elementName == null ? 0 : elementName.hashCode();
            h += elementsHash * 0x1F;
        }

        return nameHash * 0x1F + elementsHash;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        // index must lie between 0 and initialSize-1; any other value throws
        // ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[])this.parameters.getValue())[index];
    }

    @Override
    public final String toString() {
        // Example: serial name Color with elements RED and GREEN prints as Color(RED, GREEN).
        return getSerialName().concat("(") + String.join(", ", SerialDescriptorKt.getElementNames(this)) + ")";
    }
}
