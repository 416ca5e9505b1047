package unnamed;

/**
 * One value of a report as the server sends it: its key ("event_datetime", "windspeed", ...), the
 * server's preformatted text and the raw value (TaggedHolder4.parseFormattedValues and
 * formatValue).
 */
public final class sk2 {
    public final String a;
    public final String b;
    public final Object c;

    public sk2(String key, String formatted, Object raw) {
        this.a = key;
        this.b = formatted;
        this.c = raw;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof sk2)) {
            return false;
        }
        sk2 value = (sk2) other;
        return a.equals(value.a) && b.equals(value.b) && c.equals(value.c);
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode();
    }
}
