package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

/**
 * The wind map screen of the generation whose report-label loader is MultiTypeDelegate kind 20:
 * it loads the live-report labels of the tiles in view through {@link #mapReportLabelService} and
 * keeps the loaded labels with what they show. The built wind map is
 * app.map.controller.MapFragment.
 */
public class MapFragment extends Fragment {
    /** Subscriptions that live as long as the map view. */
    public final DisposableBag disposables = new DisposableBag();
    public MapReportLabelService mapReportLabelService;
    /** The report markers shown, and the value their labels show. */
    public List reportLabels = Collections.emptyList();
    public ReportLabelType reportLabelType = ReportLabelType.NONE;

    public void showReportLabels(ReportLabelType type, List labels) {
        this.reportLabelType = type;
        this.reportLabels = labels;
    }
}
