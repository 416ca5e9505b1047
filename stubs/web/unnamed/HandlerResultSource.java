package unnamed;

/** Stand-in for an ads SDK operation dependency that names its own operation key. */
public class HandlerResultSource {
    public final String key;

    public HandlerResultSource(String key) {
        this.key = key;
    }
}
