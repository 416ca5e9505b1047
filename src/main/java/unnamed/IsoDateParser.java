/*
 * Reads a fixed-layout ISO 8601 date or date-time string into a Calendar taken from a shared
 * holder. parseDigit turns each character into its digit value scaled by its place, so the digits
 * of a field add up to the number. expectChar checks the separators. parseIso8601 sets year, month
 * and day, then the time if present, skips fractional seconds and can fold a zone offset into hour
 * and minute.
 */
package unnamed;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Parses a string according to a subset of ISO 8601.
 */
public abstract class IsoDateParser {
    /**
     * parseIso8601 asks this holder for its Calendar on each call, and a null result becomes a
     * ParseException.
     */
    public static final CalendarHolder CALENDAR_HOLDER = new CalendarHolder((byte) 3);

    /**
     * The ParseException carries the position as its error offset, and a position past the end
     * fails in charAt instead.
     */
    public static void expectChar(String string, int position, char expectedChar) throws ParseException {
        char parsedChar = string.charAt(position);
        if (parsedChar != expectedChar) {
            throw new ParseException(
                    String.format(Locale.US,
                            "Unexpected character 0x%02d at pos=%d.  Expected 0x%02d ('%c').",
                            (int) parsedChar, position, (int) expectedChar, expectedChar), position);
        }
    }

    /**
     * The multiplier gives the digit's place value, so '7' with multiplier 10 returns 70.
     */
    public static int parseDigit(int position, int multiplier, String string) throws ParseException {
        char c = string.charAt(position);
        if (!Character.isDigit(c))
            throw new ParseException("Parse error", position);

        return Character.getNumericValue(c) * multiplier;
    }

    /** The current-conditions parser's name for {@link #parseIso8601(String, boolean)}. */
    public static Calendar parseDateTime(String str, boolean parseTimeZone) throws ParseException {
        return parseIso8601(str, parseTimeZone);
    }

    /**
     * Parses a ISO 8601 string.
     *
     * @param str           ISO 8601 date (YYYY-MM-DD), optionally followed by a time (Thh:mm:ss),
     *                      fractional seconds and a time zone (Z, +hh:mm or -hh:mm).
     * @param parseTimeZone true, if the time zone offset given in the string should be applied.
     * @return Calendar object.
     */
    public static Calendar parseIso8601(String str, boolean parseTimeZone) throws ParseException {
        try {
            int len = str.length();
            if (len < 10) {
                throw new ParseException("String too short --- expected at least 10 characters.", len - 1);
            }

            // No offset is applied unless the string gives one.
            int timeZoneSign = 0;
            Calendar c = (Calendar) CALENDAR_HOLDER.get();
            if (c == null) {
                throw new ParseException("Could not obtain calendar", 0);
            }

            // The four place values add up, so "1234" gives 1000 + 200 + 30 + 4 = 1234.
            c.set(Calendar.YEAR, parseDigit(0, 1000, str) + parseDigit(1, 100, str) + parseDigit(2, 10, str) + parseDigit(3, 1, str));
            expectChar(str, 4, '-');
            // Calendar months start at zero, so "07" is stored as 6.
            c.set(Calendar.MONTH, parseDigit(5, 10, str) + parseDigit(6, 1, str) - 1);
            expectChar(str, 7, '-');
            c.set(Calendar.DATE, parseDigit(8, 10, str) + parseDigit(9, 1, str));
            int hour, minutes;

            // The time is read only when the string has at least 19 characters, so strings of 10
            // to 18 characters give midnight.
            if (len >= 19) {
                expectChar(str, 10, 'T');
                hour = parseDigit(11, 10, str) + parseDigit(12, 1, str);
                expectChar(str, 13, ':');
                minutes = parseDigit(14, 10, str) + parseDigit(15, 1, str);
                expectChar(str, 16, ':');
                c.set(Calendar.SECOND, parseDigit(17, 10, str) + parseDigit(18, 1, str));
            } else {
                hour = minutes = 0;
                c.set(Calendar.SECOND, 0);
            }

            //skip fractional seconds if provided
            int index = 19;
            // index stays at 19 unless a dot follows the seconds, and then it stops on the first
            // non-digit, so ".123Z" leaves index on 'Z'.
            if (19 < len && str.charAt(19) == '.') {
                while (++index < len && Character.isDigit(str.charAt(index)))
                    ;
            }

            // The sign is reversed so the offset is subtracted: "+02:00" with hour 10 gives 10 - 2
            // = 8, while 'Z' leaves the sign at 0 and applies no offset.
            if (parseTimeZone && len > index) {
                switch (str.charAt(index)) {
                    case 'Z':
                        timeZoneSign = (int) 0;
                        break;
                    case '+':
                        timeZoneSign = -1;
                        break;
                    case '-':
                        timeZoneSign = (int) 1;
                        break;
                    default:
                        throw new ParseException(String.format(Locale.US, "Unexpected character 0x%02d at position %d.  Expected + or -", (int) str.charAt(index), index), index);
                }
            }

            if (timeZoneSign != 0) {
                // A sign needs six characters from index: the sign, hh, a separator and mm.
                if (len < index + 6) {
                    throw new ParseException(String.format(Locale.US, "Unexpected length; should be %d characters", index + 6), index);
                }
                hour += timeZoneSign * (parseDigit(index + 1, 10, str) + parseDigit(index + 2, 1, str));
                minutes += timeZoneSign * (parseDigit(index + 4, 10, str) + parseDigit(index + 5, 1, str));
            }

            // After an offset, hour and minute can fall below zero or go past their range. Only a
            // lenient calendar carries them into the next or previous day.
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minutes);

            return c;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is. The return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
