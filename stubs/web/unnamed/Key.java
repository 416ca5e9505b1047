package unnamed;

/** Stands in for Compose's AlignmentLine: a named line (such as a text baseline) that layouts report positions for. */
public class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
