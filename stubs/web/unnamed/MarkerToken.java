package unnamed;

/** Stand-in for kotlinx.coroutines' internal flow marker symbols (one named token). */
public final class MarkerToken {
    public final String name;

    public MarkerToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
