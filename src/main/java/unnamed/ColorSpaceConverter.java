/*
 * Converter contract over three float components: convert packs them into a long with pack and
 * passes that value and the components to getX; transform wraps the converter in a TaggedHolder2.
 */
package unnamed;

public interface ColorSpaceConverter extends Transformer2 {
    default float convert(float f, float f2, float f3) {
        return getX(pack(f, f2, f3), f, f2, f3);
    }

    @Override // unnamed.Transformer2
    default Transformation transform(TransformContext transformContext) {
        return new TaggedHolder2(this);
    }

    float getX(long j, float f, float f2, float f3);

    float getZ(long j, float f, float f2, float f3);

    long pack(float f, float f2, float f3);
}
