package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import com.galtevia.units.DistanceUnit;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The row of one nearby spot in the no-data report page's list (ResourceUtils.StationItem): the spot's name and its
 * distance in the user's unit; a click hands the entry to onStationClick.
 */
public final class StationItemContent implements Function2<Composer, Integer, Unit> {
    public final MutableInteractionSource interactionSource;
    public final Function1 onStationClick;
    public final SpotEntry station;
    public final DistanceUnit unit;

    public StationItemContent(MutableInteractionSource interactionSource, Function1 onStationClick, SpotEntry station,
            DistanceUnit unit) {
        this.interactionSource = interactionSource;
        this.onStationClick = onStationClick;
        this.station = station;
        this.unit = unit;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The answer's distance is in km.
            String distance = String.format(Locale.getDefault(), "%.1f %s",
                    unit.fromKmToLargeUnit((float) station.distance), unit.getCommonLabel());
            ComposeInterop.StationRow(station.spot.getName(), distance, interactionSource, () -> {
                onStationClick.invoke(station);
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
