package unnamed;

import com.galtevia.spot.map.data.PickerState;

/** A map's spot or location picker; its model holds the picker state (disabled until a pick starts). */
public class PickerController {
    public final Model viewModel = new Model();

    public static final class Model {
        public final ValueSubject pickerState = new ValueSubject(PickerState.getDisabled());
    }
}
