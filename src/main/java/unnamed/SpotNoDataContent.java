package unnamed;

import com.galtevia.data.Spot;

/** The content of a spot's report page without data (SwitchLambda kind 7): the spot's name and the page model's state. */
public final class SpotNoDataContent {
    private SpotNoDataContent() {
    }

    public static void render(Spot spot, StateViewModel model, ComposeScope composer, int changed) {
        composer.emit(spot.getName());
        composer.emit(model.stateFlow.getValue());
    }
}
