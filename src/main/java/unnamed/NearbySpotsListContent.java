/*
 * Fills a lazy list with the no-data report page's rows: a fixed notice, then a header and one
 * station row per entry when size is positive, then a closing message built from the page's spot
 * and view model. Each item is a composable lambda that draws its content unless Compose reports
 * it unchanged and is skipping, in which case it skips to the end of its group.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.galtevia.data.Spot;
import com.galtevia.units.DistanceUnit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The items of the no-data report page's list (ResourceUtils.SpotList): the no-data notice, then, when there are
 * nearby spots, their header and one row each (SpotEntry), then the message that leads to the map.
 */
public final class NearbySpotsListContent implements Function1<LazyListScope, Unit> {
    public final int size;
    public final StateViewModel viewModel;
    public final List spots;
    public final DistanceUnit unit;
    public final Function1 onSpotClick;
    public final Spot spot;

    public NearbySpotsListContent(int size, StateViewModel viewModel, List spots, DistanceUnit unit, Function1 onSpotClick,
            Spot spot) {
        this.size = size;
        this.viewModel = viewModel;
        this.spots = spots;
        this.unit = unit;
        this.onSpotClick = onSpotClick;
        this.spot = spot;
    }

    @Override
    public Unit invoke(LazyListScope scope) {
        // The notice comes first on every call, whatever the spot count.
        scope.item("no_data", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1793826381, true,
                (Function3<Object, Composer, Integer, Unit>) (item, composer, changed) -> {
                    // The row is drawn unless the change flags report its inputs unchanged and the
                    // composer is skipping; then the whole group is skipped.
                    if ((changed & 17) != 16 || !composer.getSkipping()) {
                        ResourceUtils.NoDataReport(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }));
        // size, not spots.size(), decides the rows: the items call reads spots at indices 0 to
        // size-1, so size must not exceed the list's length.
        if (size > 0) {
            scope.item("nearby_header", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2009488915, true,
                    (Function3<Object, Composer, Integer, Unit>) (item, composer, changed) -> {
                        if ((changed & 17) != 16 || !composer.getSkipping()) {
                            ResourceUtils.NearbyStationsHeader(composer, 0);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }));
            // Each row's key is its entry's spotId, so a row keeps its state with its spot when
            // the list changes; lazy list keys must be unique, so two entries with one spotId
            // fail.
            scope.items(size, index -> ((SpotEntry) spots.get(index)).spotId, null,
                    (Function4) ComposableLambdaKt.composableLambdaInstance(2006015327, true,
                    (Function4<Object, Integer, Composer, Integer, Unit>) (item, index, composer, changed) -> {
                        // The mask is 145 here, not 17, because this lambda also takes the index,
                        // whose change flags are checked too.
                        if ((changed & 145) != 144 || !composer.getSkipping()) {
                            ResourceUtils.StationItem((SpotEntry) spots.get(index), unit, onSpotClick, composer, 0);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }));
        }
        // The message that leads to the map ends the list even when there are no nearby spots.
        scope.item("more_spots", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2101352387, true,
                (Function3<Object, Composer, Integer, Unit>) (item, composer, changed) -> {
                    if ((changed & 17) != 16 || !composer.getSkipping()) {
                        ResourceUtils.MoreSpotsMessage(spot, viewModel, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }));
        return Unit.INSTANCE;
    }
}
