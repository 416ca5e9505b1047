package unnamed;

/**
 * Who asks for current conditions or reports; sent as the query parameter "source".
 */
public enum ReportSource {
    APP
}
