/*
 * Hands each loaded list of report labels to the map fragment, together with the label type fixed
 * when this consumer was built.
 */
package unnamed;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/** Shows loaded report labels on the map (kind 0, MultiTypeDelegate kind 20's subscriber). */
public final class ReportLabelsConsumer implements Consumer {
    public final MapFragment fragment;
    public final ReportLabelType reportType;
    public final byte kind;

    public ReportLabelsConsumer(MapFragment fragment, ReportLabelType reportType, byte kind) {
        this.fragment = fragment;
        this.reportType = reportType;
        this.kind = kind;
    }

    @Override
    public void accept(Object labels) {
        // Each emitted value must be a List; any other value makes the cast throw
        // ClassCastException.
        fragment.showReportLabels(reportType, (List) labels);
    }
}
