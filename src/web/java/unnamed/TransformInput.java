package unnamed;

/** The argument of {@link Transformer#transform} and {@link Transformer2#transform}. */
public interface TransformInput {
}
