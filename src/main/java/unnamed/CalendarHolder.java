package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One calendar per thread for the ISO 8601 parser: UTC, all fields cleared, so the parser's own
 * offset arithmetic gives epoch times and unset fields stay zero.
 */
public final class CalendarHolder extends ThreadLocal<Object> {
    private final byte kind;

    public CalendarHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
