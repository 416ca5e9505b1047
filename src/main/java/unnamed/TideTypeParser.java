package unnamed;

import com.galtevia.data.tide.TideStage;

import kotlin.Pair;

/**
 * Maps a tide entry's type ("high", "low", "rising", "falling") to its stage; high and low water
 * also keep their exact time.
 */
public final class TideTypeParser {
    private TideTypeParser() {
    }

    public static Pair<TideStage, Long> parse(String type, long timestamp) {
        switch (type) {
            case "high":
                return new Pair<>(TideStage.HIGHWATER, timestamp);
            case "low":
                return new Pair<>(TideStage.LOWWATER, timestamp);
            case "rising":
                return new Pair<>(TideStage.RISING, null);
            case "falling":
                return new Pair<>(TideStage.FALLING, null);
            default:
                return new Pair<>(TideStage.UNKNOWN, null);
        }
    }
}
