/*
 * Stand-in for the ads SDK's parcel of VideoOptions (play-services-ads is not served), as sent to
 * the ads module.
 */
package unnamed;

public final class VideoSettingsData {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoSettingsData(VideoSettings settings) {
        this.startMuted = settings.startMuted;
        this.customControlsRequested = settings.customControlsRequested;
        this.clickToExpandRequested = settings.clickToExpandRequested;
    }
}
