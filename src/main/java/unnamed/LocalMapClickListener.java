package unnamed;

import android.os.Bundle;
import android.view.View;

import app.nortevio.NorteVioConsumer;

import com.galtevia.data.NorteVioModelData;
import com.galtevia.forecast.map.data.OverlayParameterType;

import java.text.DateFormat;
import java.util.Date;

/**
 * Clicks on a spot's map page (LocalMapFragment): 0 the info button opens the forecast info sheet
 * (ForecastInfoMapDialog) for the overlay and model run shown; 1 the list side of the view switch
 * turns the spot's forecast page (ForecastSpotFragment, the map page's host) back to its list.
 */
public final class LocalMapClickListener implements View.OnClickListener {
    public final LocalMapFragment fragment;
    public final byte kind;

    public LocalMapClickListener(LocalMapFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LocalMapFragment fragment = this.fragment;
        if (this.kind != 0) {
            ((ForecastSpotFragment) fragment.getParentFragment()).viewPager.setCurrentItem(0, false);
            return;
        }
        SpotMapViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            return;
        }
        NorteVioModelData model = (NorteVioModelData) viewModel.mapState.dataHolder.value;
        if (model == null) {
            return;
        }
        OverlayParameterType parameter = (OverlayParameterType) viewModel.mapState.primaryOverlay.value;
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        Bundle arguments = new Bundle();
        arguments.putString("forecast-map-info-dialog/parameter-text",
                NorteVioConsumer.Companion.parameterLabel(fragment.requireContext(), parameter));
        arguments.putString("forecast-map-info-dialog/model-text", model.getForecastModel().getForecastName());
        arguments.putString("forecast-map-info-dialog/updated-at-text", format.format(new Date(model.getUpdatedAt())));
        arguments.putString("forecast-map-info-dialog/next-update-text", format.format(new Date(model.getValidUntil())));
        ForecastInfoMapDialog dialog = new ForecastInfoMapDialog();
        dialog.setArguments(arguments);
        dialog.show(fragment.getChildFragmentManager(), "ForecastInfoMapDialog");
        fragment.getAnalytics().logEvent("localmap_info");
    }
}
