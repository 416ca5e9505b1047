package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The spot choice of a widget's configuration (ClickDispatcher kind 19 is its confirm button):
 * {@link #onSpotSelected} holds the configuring activity, the chosen spot and the widget's options,
 * null until a spot is chosen.
 */
public class WidgetConfigFragment extends Fragment {
    public CapturedArgs onSpotSelected;
}
