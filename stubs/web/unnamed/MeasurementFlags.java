package unnamed;

/** Stands in for the measurement SDK's internal flag names. */
public final class MeasurementFlags {
    public static final String deepLinkCampaignFlag = "measurement.deep_link.campaign_params";

    private MeasurementFlags() {
    }

    /** Loads the flag table (the SDK calls it before reading a flag). */
    public static void touch() {
    }
}
