package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The spot map screen of the generation whose layer handler is MultiTypeDelegate kind 15: the
 * handler shows {@link #overlayView} (the forecast overlay) once a layer is picked. The built
 * spot map is com.galtevia.forecast.map.FragmentNorteVio.
 */
public class NorteVioFragment extends Fragment {
    /** The forecast overlay drawn over the map; null while the view is not created. */
    public View overlayView;
}
