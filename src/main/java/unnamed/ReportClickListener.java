package unnamed;

import android.view.View;

/**
 * The report page's clicks: kind 1 (the no-data state's retry) loads the day's reports again; kind 2 (a
 * tap on the page) closes the chart's value panel that a touch on the chart opened.
 */
public final class ReportClickListener implements View.OnClickListener {

    public final SpotReportFragment fragment;

    public final byte kind;

    public ReportClickListener(SpotReportFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MapMarkerDisplay pastReports = fragment.pastReports;
                if (pastReports != null) {
                    ((LoadingState) pastReports.value).refresh.invoke();
                }
                break;
            }
            default: {
                ChartRenderer chart = fragment.reportChartView.getChart();
                if (chart != null && chart.panelVisibleUntil != 0L) {
                    chart.panelVisibleUntil = 0L;
                    fragment.reportChartView.postInvalidateOnAnimation();
                }
                break;
            }
        }
    }
}
