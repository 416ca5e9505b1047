package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galtevia.R;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;

import navargs.SpotForecastArgs;

/**
 * Opens the spot screen on a page and day (the favorites list hands the spot along).
 */
public final class ForecastPageRequest implements NavDirections {
    private final SpotForecastArgs args;

    public ForecastPageRequest(String spotId, ForecastPage forecastPage, int initialDayOfYear, Spot spot) {
        // The spot's keyword goes along, so the screen can name the spot before it has loaded.
        args = new SpotForecastArgs(spotId, forecastPage, spot != null ? spot.getKeyword() : null, initialDayOfYear, spot);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_fragmentSpot;
    }

    @Override
    public Bundle getArguments() {
        return args.toBundle();
    }
}
