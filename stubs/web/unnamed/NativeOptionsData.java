/*
 * Stand-in for the ads SDK's parcel of NativeAdOptions (play-services-ads is not served), as sent
 * to the ads module.
 */
package unnamed;

public final class NativeOptionsData {
    public final int versionCode;
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final int imageOrientationCompat;
    public final boolean multipleImages;
    public final VideoSettingsData videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeDirection;
    public final boolean swipeGesturesEnabled;
    public final int adChoicesPlacement;

    public NativeOptionsData(int versionCode, boolean returnUrlsForImages, int imageOrientation,
            int imageOrientationCompat, boolean multipleImages, VideoSettingsData videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection,
            boolean swipeGesturesEnabled, int adChoicesPlacement) {
        this.versionCode = versionCode;
        this.returnUrlsForImages = returnUrlsForImages;
        this.imageOrientation = imageOrientation;
        this.imageOrientationCompat = imageOrientationCompat;
        this.multipleImages = multipleImages;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeDirection = swipeDirection;
        this.swipeGesturesEnabled = swipeGesturesEnabled;
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
