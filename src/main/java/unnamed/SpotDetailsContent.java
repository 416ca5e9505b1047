/*
 * Reads the nearby-spots load from the LoadState held in state at each composition. The list is
 * shown in the distance unit from the view model's preferences, with this spot passed along. The
 * click callback it hands to SpotList builds the navigation arguments from the clicked SpotEntry.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.Navigation;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;
import com.galtevia.units.DistanceUnit;
import com.studioeleven.galtevia.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of the spot's no-data report page (ResourceUtils.SpotDetails shows it under its loading bar): the error
 * notice when the nearby-spots load failed, else the list of nearby spots (ResourceUtils.SpotList, SpotEntry items); a click on one
 * opens that spot's report page.
 */
public final class SpotDetailsContent implements Function2<Composer, Integer, Unit> {
    public final State state;
    public final Spot spot;
    public final StateViewModel viewModel;

    public SpotDetailsContent(State state, Spot spot, StateViewModel viewModel) {
        this.state = state;
        this.spot = spot;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // In Compose's changed bits, low bits equal to 2 mean the inputs are unchanged. When the
        // composer may also skip, the group is not redrawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ApiResult result = ((LoadState) state.getValue()).result;
            if (result.getError() != null) {
                ResourceUtils.ErrorContent(composer, 0);
            } else {
                Object data = result.getDataValue();
                // Data that is not a List, including null, becomes an empty list instead of
                // failing the cast.
                List spots = data instanceof List ? (List) data : Collections.emptyList();
                DistanceUnit unit = ((AppPreferences) viewModel.preferences).getDistanceUnit();
                // The cast needs the composition's LocalContext to be an Activity.
                // findNavController looks up the main nav host through it.
                Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                ResourceUtils.SpotList(spots, spot, unit, viewModel, clicked -> {
                    // The spot id and the REPORT page make the spot screen open at the clicked
                    // spot's report.
                    Bundle args = new Bundle();
                    args.putString("spotId", ((SpotEntry) clicked).spotId);
                    args.putSerializable("forecastPage", ForecastPage.REPORT);
                    Navigation.findNavController(activity, R.id.main_nav_host_fragment)
                            .navigate(R.id.action_global_fragmentSpot, args);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
        } else {
            // Skipping keeps what the previous composition drew for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
