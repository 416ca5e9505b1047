package unnamed;

/** Turns one value into another (the function a combining source applies to what its children emitted). */
public interface Combiner {
    Object apply(Object value);
}
