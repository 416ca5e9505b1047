package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  a remote flag with its default
 * value.
 */
public class ef6 {
    public final String name;
    public final Object defaultValue;

    public ef6(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
