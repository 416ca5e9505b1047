/*
 * Stand-in for the measurement SDK's app metadata parcel (play-services-measurement is not served):
 * the app it describes, its storage consent setting and its upload mode value.
 */
package unnamed;

public final class AppMetadata {
    public String appId;
    public String storageSetting;
    public int modeValue;
}
