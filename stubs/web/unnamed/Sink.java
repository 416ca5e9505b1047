package unnamed;

/** Takes the values a pipeline produces. */
public interface Sink {
    void accept(Object value);
}
