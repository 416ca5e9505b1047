/*
 * Builds the fragments of a two-page ViewPager2 from the spot, model, day and delay flag fixed at
 * construction. Each call to createFragment fills a fresh Bundle with the spot. It then adds only
 * the keys that page's fragment reads.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;
import com.galtevia.forecast.FragmentSpotForecastList;

/**
 * The two pages of a spot's forecast page (ForecastSpotFragment): the forecast list (page 0), opened at
 * the chosen day and waiting for the page to show when delayed, and the spot's forecast map (page 1).
 */
public final class ForecastMapPagerAdapter extends FragmentStateAdapter {

    public final Spot spot;

    public final ForecastModel forecastModel;

    public final int dayOfYear;

    public final boolean delayed;

    public ForecastMapPagerAdapter(Fragment fragment, Spot spot, ForecastModel forecastModel, int dayOfYear, boolean delayed) {
        super(fragment);
        this.spot = spot;
        this.forecastModel = forecastModel;
        this.dayOfYear = dayOfYear;
        this.delayed = delayed;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so any position other than 0 yields the map page.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new bundle on each call, so the two pages never share an arguments object.
        Bundle arguments = new Bundle();
        arguments.putSerializable("SPOT", spot);
        if (position == 0) {
            arguments.putSerializable("BUNDLE_MODELTYPE", forecastModel);
            arguments.putInt("DAY_OF_YEAR", dayOfYear);
            arguments.putBoolean("BUNDLE_DELAY", delayed);
            FragmentSpotForecastList list = new FragmentSpotForecastList();
            list.setArguments(arguments);
            return list;
        }
        // The map page gets the same model under a different key. It gets none of the list's day
        // or delay keys.
        arguments.putSerializable("FORECAST_MODEL", forecastModel);
        LocalMapFragment map = new LocalMapFragment();
        map.setArguments(arguments);
        return map;
    }
}
