package unnamed;

import androidx.fragment.app.Fragment;

import com.galtevia.data.Spot;

/**
 * The Compose rendering of a spot's report page without data (SwitchLambda kind 7 draws it; the
 * built-web page is the View-based SpotReportNoDataFragment): the spot and the page's model.
 */
public class SpotNoDataFragment extends Fragment {
    public Spot spot;
    public StateViewModel spotReportNoDataModel;
}
