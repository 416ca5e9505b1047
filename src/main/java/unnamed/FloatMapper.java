package unnamed;

/**
 * Maps one float value to another (IdentityFloatMapper returns its input).
 */
public interface FloatMapper {
    float map(float f);
}
