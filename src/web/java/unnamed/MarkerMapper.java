package unnamed;

import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.functions.Function;

/** The picker panel's selected spot (an Optional) to the map marker that shows it (an empty Optional for none). */
public final class MarkerMapper implements Function<Object, Object> {
    public static final MarkerMapper INSTANCE = new MarkerMapper();

    @Override
    public Object apply(Object selected) {
        Spot spot = (Spot) ((Optional) selected).getValue();
        return new Optional(spot == null ? null : new MapMarker(spot));
    }
}
