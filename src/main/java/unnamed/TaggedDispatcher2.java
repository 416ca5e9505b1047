package unnamed;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A merged consumer of the app (R8 merged its small lambdas into one class): the value it is
 * handed goes where its {@code kind} says. Written from its callers; a role is added with the
 * caller that uses it.
 * <ul>
 * <li>17: enables or disables a view (the login pages' action button, following the terms
 * acceptance and the form's validity; {@code BaseLoginFragment.setupTosPrivacy}).</li>
 * <li>19: a spot's map page's re-center button centres the map on the spot (LocalMapFragment).</li>
 * <li>24: the overlay shown over the map takes the particle mode its mapping gives the primary
 * overlay (MapOverlayViewModel, a pair of the overlay and the mapping).</li>
 * </ul>
 */
public final class TaggedDispatcher2 implements Consumer {
    public final Object target;
    public final byte kind;

    public TaggedDispatcher2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 17:
                ((View) target).setEnabled((Boolean) value);
                return;
            case 19:
                ((LocalMapFragment) target).centerOnSpot(true);
                return;
            case 24:
                kotlin.Pair pair = (kotlin.Pair) value;
                ((MapOverlayViewModel) target).particleMode.set(((com.galtevia.map.data.SecondaryOverlayTypeMapping) pair.getSecond())
                        .getOverlayTypeFor((com.galtevia.forecast.map.data.OverlayParameterType) pair.getFirst(), true));
                return;
            default:
                throw new IllegalStateException("TaggedDispatcher2: no role of kind " + kind);
        }
    }
}
