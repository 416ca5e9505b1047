/*
 * Describes a serializable type: its name, kind, element names, element descriptors, annotations
 * and optionality, plus its type-parameter descriptors. The constructor copies everything out of a
 * DescriptorBuilder into arrays indexed by element position. It also builds a name-to-position
 * map, so elements can be looked up either way. Equality compares name, type parameters, element
 * count and each element's serial name and kind. hashCode reads a LazyValue wrapping a
 * HashCodeInitializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerialDescriptorImpl implements SerialDescriptor, GeneratedSerializer {

    public final String serialName;

    public final ArgumentChecks kind;

    public final int elementsCount;

    /**
     * Entry i holds the annotations of element i.
     */
    public final List[] elementAnnotations;

    /**
     * Entry i marks element i optional, copied from builder.optionals.
     */
    public final boolean[] elementOptionality;

    /**
     * Same names as elementNames held in a set for getElementNames; duplicate names collapse here
     * but stay in the array.
     */
    public final HashSet serialNames;

    public final String[] elementNames;

    /**
     * Name-to-position map filled in the constructor and read by getElementIndex.
     */
    public final Map elementIndices;
    public final SerialDescriptor[] elementDescriptors;

    public final LazyValue hashCodeValue;

    public final SerialDescriptor[] typeParameterDescriptors;

    public SerialDescriptorImpl(String serialName, ArgumentChecks kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        ArrayList names = builder.names;
        // The set is presized from the number of names so it need not grow while being filled.
        HashSet set = new HashSet(MapUtilsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(names, 12)));
        ListJoiner.addAllTo(names, set);
        this.serialNames = set;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = CodecHelper.toArrayCopy(builder.descriptors);
        this.elementAnnotations = (List[]) builder.annotations.toArray(new List[0]);
        this.elementOptionality = kotlin.collections.CollectionsKt.toBooleanArray(builder.optionals);
        String[] strArr = this.elementNames;
        strArr.getClass();
        // Pairs each element name with its position, so getElementIndex can answer by name.
        IndexingSequence sequence = new IndexingSequence(new ValueSupplier(strArr, (byte) 1), (byte) 0);
        ArrayList pairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sequence, 10));
        Iterator iterator = sequence.iterator();
        while (true) {
            SequenceIterator sequenceIterator = (SequenceIterator) iterator;
            if (!sequenceIterator.source.hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) sequenceIterator.next();
            Object obj = indexedValue.value;
            Integer num = indexedValue.index;
            pairs.add(new MenuItemTag(obj, num));
        }
        this.elementIndices = MapUtilsKt.pairsToMap(pairs);
        this.typeParameterDescriptors = CodecHelper.toArrayCopy(typeParameters);
        this.hashCodeValue = new LazyValue(new HashCodeInitializer(this, (byte) 10));
    }

    @Override // unnamed.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override // unnamed.SerialDescriptor
    public final Set getElementNames() {
        return this.serialNames;
    }

    @Override // unnamed.SerialDescriptor
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override // unnamed.SerialDescriptor
    public final List getAnnotations() {
        // Descriptor-level annotations are always empty; only per-element annotations are kept.
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.elementOptionality[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another SerialDescriptorImpl can be equal, so other descriptor types with the same
        // content compare unequal.
        if (obj instanceof SerialDescriptorImpl) {
            SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
            if (this.serialName.equals(serialDescriptor.getSerialName())) {
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                // Type parameters are compared element by element with Arrays.equals, and counts
                // must match before the per-element loop runs.
                if (Arrays.equals(this.typeParameterDescriptors, serialDescriptorImpl.typeParameterDescriptors) && this.elementsCount == serialDescriptor.getElementsCount()) {
                    for (int i = 0; i < this.elementsCount; i++) {
                        // Elements are compared shallowly, by serial name and kind only, without
                        // recursing into full descriptor equality.
                        if (!ArgumentChecks.areEqual(this.elementDescriptors[i].getSerialName(), serialDescriptor.getElementDescriptor(i).getSerialName()) || !ArgumentChecks.areEqual(this.elementDescriptors[i].getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // unnamed.SerialDescriptor
    public final ArgumentChecks getKind() {
        return this.kind;
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementIndex(String name) {
        name.getClass();
        Integer num = (Integer) this.elementIndices.get(name);
        // A null name throws at the getClass check, and an unknown name yields -3 rather than an
        // exception.
        return num != null ? num.intValue() : -3;
    }

    @Override // unnamed.SerialDescriptor
    public final List getElementAnnotations(int i) {
        return this.elementAnnotations[i];
    }

    @Override // unnamed.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptors[i];
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    @Override
    public final String toString() {
        return DescriptorFormatter.format(this);
    }
}
