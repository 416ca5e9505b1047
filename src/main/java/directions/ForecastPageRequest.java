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
        args = new SpotForecastArgs(spotId, forecastPage, null, initialDayOfYear, spot);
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
