package unnamed;

/** The result of {@link Transformer2#transform}. */
public interface TransformOutput {
}
