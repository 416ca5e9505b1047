/*
 * Stand-in for the ads SDK's NativeAdOptions (play-services-ads is not served): what a native ad
 * request asks for.
 */
package unnamed;

public final class NativeAdSettings {
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final VideoSettings videoSettings;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeDirection;
    public final boolean swipeGesturesEnabled;

    public NativeAdSettings(boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, VideoSettings videoSettings, boolean customMuteThisAd,
            int mediaAspectRatio, int swipeDirection, boolean swipeGesturesEnabled) {
        this.returnUrlsForImages = returnUrlsForImages;
        this.imageOrientation = imageOrientation;
        this.multipleImages = multipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoSettings = videoSettings;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeDirection = swipeDirection;
        this.swipeGesturesEnabled = swipeGesturesEnabled;
    }
}
