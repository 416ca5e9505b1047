package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.studioeleven.galtevia.R;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Fills the spot's details on the spot's pages (the info page's texts; a page without them keeps only its
 * map): name, region and country, position, elevation and the spot's time zone. A detail the spot lacks
 * hides its text.
 */
public final class SpotMetaBinder {

    private SpotMetaBinder() {
    }

    public static void bind(View root, Spot spot, UnitFormatter formatter) {
        Resources resources = root.getResources();
        setText(root, R.id.spotmeta_name, spot.getName());

        StringBuilder location = new StringBuilder();
        for (String part : new String[]{spot.getRegion(), spot.getCountry()}) {
            if (part != null && !part.isEmpty()) {
                if (location.length() > 0) {
                    location.append(", ");
                }
                location.append(part);
            }
        }
        setText(root, R.id.spotmeta_location, location.toString());

        Position position = spot.getPosition();
        setText(root, R.id.spotmeta_position, position == null ? null
                : coordinate(position.getLatitude(), 'N', 'S') + "  " + coordinate(position.getLongitude(), 'E', 'W'));

        setText(root, R.id.spotmeta_elevation, position == null ? null
                : resources.getString(R.string.spotmeta_elevation, formatter.formatNumber((float) spot.getElevation(), false)));

        String olson = spot.getOlsonTimezone();
        TimeZone timeZone = spot.getTimeZone();
        setText(root, R.id.spotmeta_timezone, olson == null || olson.isEmpty() ? null
                : resources.getString(R.string.spotmeta_timezone, olson, utcOffset(timeZone)));
    }

    /** 47.5 with 'N','S' gives "47.5000° N"; -3.25 with 'E','W' gives "3.2500° W". */
    static String coordinate(double value, char positive, char negative) {
        return String.format(Locale.US, "%.4f° %c", Math.abs(value), value < 0 ? negative : positive);
    }

    /** The zone's offset now, e.g. "UTC+01:00" or "UTC-03:30". */
    static String utcOffset(TimeZone timeZone) {
        int minutes = timeZone.getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "UTC%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    private static void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
