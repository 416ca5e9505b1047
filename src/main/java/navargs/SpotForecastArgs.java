package navargs;

import android.os.Bundle;

import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;

/**
 * Arguments of the spot screen (nav graph destination fragmentSpot) as a bundle.
 */
public final class SpotForecastArgs {
    public final String spotId;
    public final ForecastPage forecastPage;
    public final String keyword;
    public final int initialDayOfYear;
    public final Spot spot;

    public SpotForecastArgs(String spotId, ForecastPage forecastPage, String keyword, int initialDayOfYear, Spot spot) {
        this.spotId = spotId;
        this.forecastPage = forecastPage;
        this.keyword = keyword;
        this.initialDayOfYear = initialDayOfYear;
        this.spot = spot;
    }

    /**
     * Bits of defaults name the arguments left at their defaults, in the order spotId (1),
     * forecastPage (2), keyword (4), initialDayOfYear (8), spot (16); the keyword is never given
     * here, so it always stays null.
     */
    public static SpotForecastArgs create(String spotId, ForecastPage forecastPage, int initialDayOfYear, Spot spot, int defaults) {
        return new SpotForecastArgs(
                (defaults & 1) != 0 ? null : spotId,
                (defaults & 2) != 0 ? ForecastPage.NOTGIVEN : forecastPage,
                null,
                (defaults & 8) != 0 ? -1 : initialDayOfYear,
                (defaults & 16) != 0 ? null : spot);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("spotId", spotId);
        bundle.putSerializable("forecastPage", forecastPage);
        bundle.putString("keyword", keyword);
        bundle.putInt("initialDayOfYear", initialDayOfYear);
        if (spot != null) {
            bundle.putSerializable("spot", spot);
        }
        return bundle;
    }
}
