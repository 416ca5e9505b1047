package unnamed;

public final class LazyTypeParameters extends PluginGeneratedSerialDescriptor {
    public final ElementKind type = ElementKind.ENUM;

    public final LazyValue parameters;

    public LazyTypeParameters(String serialName, int initialSize) {
        super(serialName, null, initialSize);
        ElementDescriptorsFactory factory = new ElementDescriptorsFactory(initialSize,serialName,this);
        this.parameters = new LazyValue(factory);
    }

    @Override
    public final KindBase getKind() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof SerialDescriptor)) return false;
        if(((SerialDescriptor)other).getKind() != ElementKind.ENUM) return false;
        if(!serialName.equals(((SerialDescriptor)other).getSerialName())) return false;
        return KindBase.areEqual(CodecHelper.cachedSerialNames(this), CodecHelper.cachedSerialNames(((SerialDescriptor)other)));
    }

    @Override
    public final int hashCode() {
        int h;
        int nameHash = serialName.hashCode();
        EnumIterator elementsIterator = new EnumIterator(this);
        int elementsHash;
        for(elementsHash = 1; elementsIterator.hasNext(); elementsHash = h) {
            String elementName = (String)elementsIterator.next();
            h = elementName == null ? 0 : elementName.hashCode();
            h += elementsHash * 0x1F;
        }

        return nameHash * 0x1F + elementsHash;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return ((SerialDescriptor[])this.parameters.getValue())[index];
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString(new DescriptorSequence(this, (byte) 2), ", ", serialName.concat("("), ")", null, 56);
    }
}
