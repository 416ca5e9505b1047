package unnamed;

import android.os.Bundle;

import com.galtevia.data.ForecastPage;
import com.galtevia.spot.FragmentSpotArgs;

/**
 * Reads the spot screen's arguments from its bundle (the keys of the nav graph's fragmentSpot
 * destination, which the widgets, the notification and the directions classes write).
 */
public final class FragmentSpotArgsParser {

    public static FragmentSpotArgs fromBundle(Bundle bundle) {
        // Serializable values are resolved with the app's class loader.
        bundle.setClassLoader(FragmentSpotArgs.class.getClassLoader());
        Object page = bundle.getSerializable("forecastPage");
        // A missing or wrongly typed page falls back to NOTGIVEN, which onCreate then tries to
        // derive from a link.
        ForecastPage forecastPage = page instanceof ForecastPage ? (ForecastPage) page : ForecastPage.NOTGIVEN;
        int initialDayOfYear = bundle.containsKey("initialDayOfYear") ? bundle.getInt("initialDayOfYear") : -1;
        return new FragmentSpotArgs(bundle.getString("spotId"), forecastPage, bundle.getString("keyword"), initialDayOfYear);
    }
}
