package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.galtevia.data.ForecastPage;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;

import directions.ForecastPageRequest;

/**
 * Clicks in the map's picker panel (MapPickerPanel): 0 the forecast values and 2 the forecast
 * button open the picked spot's forecast, 3 the report button its report page, 1 adds the picked
 * spot to the favorites, 4 closes the panel (the pick is cleared).
 */
public final class PickerClickListener implements View.OnClickListener {
    public final MapPickerPanel panel;
    public final byte kind;

    public PickerClickListener(MapPickerPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MapPickerPanel panel = this.panel;
        String screen = panel.localMode ? "localmap" : "map";
        switch (this.kind) {
            case 0:
            case 2:
                openSpot(view, ForecastPage.FORECAST);
                panel.tracker.logEvent(screen.concat("_popup_forecast"));
                return;
            case 3:
                openSpot(view, ForecastPage.REPORT);
                panel.tracker.logEvent(screen.concat("_popup_report_button"));
                return;
            case 1: {
                Spot spot = panel.selectedSpot();
                if (spot != null) {
                    panel.repository.add(spot.getSpotId());
                    panel.tracker.logEvent(screen.concat("_popup_add_favorite"));
                }
                return;
            }
            default:
                panel.rootView.setVisibility(View.GONE);
                panel.spotState.setValue(new Optional(null));
                panel.markerState.setValue(new Optional(null));
                return;
        }
    }

    private void openSpot(View view, ForecastPage page) {
        Spot spot = this.panel.selectedSpot();
        if (spot == null) {
            return;
        }
        Navigation.findNavController(view).navigate(new ForecastPageRequest(spot.getSpotId(), page, -1, spot));
    }
}
