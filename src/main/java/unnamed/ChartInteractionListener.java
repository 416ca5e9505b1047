package unnamed;

/**
 * Told when the user starts (true) and ends (false) touching the report chart.
 */
public interface ChartInteractionListener {
    void onChartTouched(boolean touching);
}
