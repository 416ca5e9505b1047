package unnamed;

import com.galtevia.data.Spot;

/** Told which spot the user picked (the widget configuration's spot search). */
public interface SpotSelectionListener {
    void onSpotSelected(Spot spot);
}
