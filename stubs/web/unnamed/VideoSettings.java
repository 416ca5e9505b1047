/*
 * Stand-in for the ads SDK's VideoOptions (play-services-ads is not served): how a native ad's
 * video plays.
 */
package unnamed;

public final class VideoSettings {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoSettings(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
