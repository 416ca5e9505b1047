package unnamed;

/** Makes a value on demand (the load a stream cache runs when a key has no cached stream). */
public interface Producer {
    Object invoke();
}
