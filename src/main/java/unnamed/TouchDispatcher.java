package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galtevia.spot.view.windchart.ReportChartView;

/**
 * Touch handling of the report chart (kind 3, the one its caller uses): while a finger is down the
 * touch panel follows it and the pager around the chart does not take the drag; after the finger
 * lifts the panel stays for PANEL_LINGER_MS.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public static final long PANEL_LINGER_MS = 3000L;

    public final Object target;
    public final byte kind;

    public TouchDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ReportChartView chartView = (ReportChartView) target;
        ChartRenderer chart = chartView.getChart();
        if (chart == null) {
            return false;
        }
        ChartInteractionListener listener = chartView.getOnInteractionListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onChartTouched(true);
                }
                // fall through: the panel goes where the finger is
            case MotionEvent.ACTION_MOVE:
                chart.touchX = event.getX();
                chart.touchY = event.getY();
                chart.panelVisibleUntil = Long.MAX_VALUE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chart.panelVisibleUntil = System.currentTimeMillis() + PANEL_LINGER_MS;
                if (listener != null) {
                    listener.onChartTouched(false);
                }
                // the panel is hidden again once the linger time is over
                view.postDelayed(view::invalidate, PANEL_LINGER_MS + 1);
                break;
            default:
                return false;
        }
        view.invalidate();
        return true;
    }
}
