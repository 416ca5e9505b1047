package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galtevia.R;
import com.galtevia.data.ForecastPage;

import navargs.SpotForecastArgs;

/**
 * Opens the spot screen from the search; the search sets the spot and the page.
 */
public final class ActionSearchToSpot implements NavDirections {
    private String spotId;
    private ForecastPage forecastPage = ForecastPage.NOTGIVEN;

    public ActionSearchToSpot setSpotId(String spotId) {
        this.spotId = spotId;
        return this;
    }

    public ActionSearchToSpot setForecastPage(ForecastPage forecastPage) {
        this.forecastPage = forecastPage;
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_fragmentSpot;
    }

    @Override
    public Bundle getArguments() {
        return new SpotForecastArgs(spotId, forecastPage, null, -1, null).toBundle();
    }
}
