package unnamed;

import com.galtevia.data.ForecastData;

import java.util.List;

/**
 * Ads in a spot's forecast list: when the ad state changes, PolyHolder (kind 12) hands it the
 * list's rows to place ad rows among them. The built forecast list (FragmentSpotForecastList,
 * ForecastListAdapter) carries no ad rows and the ads SDK here is a stand-in that loads none, so
 * no row is added.
 */
public class AdsSetup {
    /** Places ad rows into items from position on for the forecast shown; adds none (see above). */
    public void insertAds(int position, List items, ForecastData forecastData) {
    }
}
