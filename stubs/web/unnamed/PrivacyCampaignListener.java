package unnamed;

/**
 * Stand-in for the ads SDK's privacy-campaign callback (GalteviaTaskHolder resumes a suspended call
 * with the error it is given).
 */
public interface PrivacyCampaignListener {
    void onPrivacyCampaignsAvailable(Object event);
}
