package unnamed;

/**
 * One value of a report as the server sends it: its key ("event_datetime", "windspeed", ...), the
 * server's preformatted text and the raw value (TaggedHolder4.parseFormattedValues and
 * formatValue).
 */
public final class FormattedReportValue {
    public final String key;
    public final String formatted;
    public final Object raw;

    public FormattedReportValue(String key, String formatted, Object raw) {
        this.key = key;
        this.formatted = formatted;
        this.raw = raw;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FormattedReportValue)) {
            return false;
        }
        FormattedReportValue value = (FormattedReportValue) other;
        return key.equals(value.key) && formatted.equals(value.formatted) && raw.equals(value.raw);
    }

    @Override
    public int hashCode() {
        return (key.hashCode() * 31 + formatted.hashCode()) * 31 + raw.hashCode();
    }
}
