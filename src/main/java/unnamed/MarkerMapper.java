package unnamed;

import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * The picker panel's selection (an Optional of a Spot, or of a tapped MapMarker) to an Optional of its
 * Spot, as the panel's header (DispatchHolder's default role) reads it; an empty Optional stays empty.
 */
public final class MarkerMapper implements Function<Object, Object> {
    public static final MarkerMapper INSTANCE = new MarkerMapper();

    @Override
    public Object apply(Object selected) {
        Object value = ((Optional) selected).getValue();
        return value instanceof MapMarker ? new Optional(((MapMarker) value).getSpot()) : selected;
    }
}
