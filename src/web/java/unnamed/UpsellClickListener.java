package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galtevia.forecast.FragmentSpotForecastList;
import com.studioeleven.galtevia.R;

/**
 * The superforecast upsell's buttons on the forecast list page (the built FragmentSpotForecastList;
 * kind 0 its link, kind 1 its main button): each logs which one was pressed and opens the premium offer.
 */
public final class UpsellClickListener implements View.OnClickListener {

    public final FragmentSpotForecastList fragment;

    public final byte kind;

    public UpsellClickListener(FragmentSpotForecastList fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.getAnalytics().logEvent(kind == 0 ? "sfc_upsell_link" : "sfc_upsell_button");
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_map_to_fragmentPremium);
    }
}
