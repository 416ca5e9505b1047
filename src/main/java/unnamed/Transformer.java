package unnamed;

// A functional interface similar to Function<Input, Output>
public interface Transformer {
    Object transform(TransformInput input);
}
