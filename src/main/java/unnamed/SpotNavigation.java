package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;

import directions.ActionSearchToSpot;

/**
 * Opens a spot's forecast (the spot screen at the given page) from a view inside the main
 * navigation host, as the map search's result rows do.
 */
public final class SpotNavigation {

    private SpotNavigation() {
    }

    public static void openForecast(View view, Spot spot, ForecastPage page) {
        Navigation.findNavController(view).navigate(new ActionSearchToSpot().setSpotId(spot.getSpotId()).setForecastPage(page));
    }
}
