package unnamed;

import java.util.Comparator;

/** Orders nearby spots; kind 15 sorts SpotEntry items by distance, nearest first, and any other kind by name. */
public final class SpotComparator implements Comparator<Object> {
    public final byte kind;

    public SpotComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        SpotEntry a = (SpotEntry) first;
        SpotEntry b = (SpotEntry) second;
        if (kind == 15) {
            return Double.compare(a.distance, b.distance);
        }
        return String.valueOf(a.spot.getName()).compareTo(String.valueOf(b.spot.getName()));
    }
}
