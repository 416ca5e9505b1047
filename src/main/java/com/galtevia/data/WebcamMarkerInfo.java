/*
 * Pairs a WebcamInfo with a mutable loaded flag and an optional bitmap. equals and hashCode depend
 * on the WebcamInfo alone, so changing the flag or the bitmap never changes how an instance
 * compares or hashes, and it keeps its place in a hash-based collection.
 */
package com.galtevia.data;

import android.graphics.Bitmap;

import unnamed.ArgumentChecks;

public final class WebcamMarkerInfo {
    private final WebcamInfo webcamInfo;
    private boolean isBitmapLoaded;
    private Bitmap webcamImage;

    public static final int $stable = 8;

    public WebcamMarkerInfo(WebcamInfo webcamInfo) {
        this.webcamInfo = webcamInfo;
        this.isBitmapLoaded = false;
        this.webcamImage = null;
    }

    public final WebcamInfo getWebcamInfo() {
        return this.webcamInfo;
    }

    public final WebcamInfo component1() {
        return this.webcamInfo;
    }

    public final boolean isBitmapLoaded() {
        return this.isBitmapLoaded;
    }

    /**
     * The flag only moves one way: nothing here resets it to false. setWebcamImage does not set it
     * either, so callers must update the flag and the bitmap separately.
     */
    public final void markBitmapLoaded() {
        this.isBitmapLoaded = true;
    }

    public final Bitmap getWebcamImage() {
        return this.webcamImage;
    }

    public final void setWebcamImage(Bitmap bitmap) {
        this.webcamImage = bitmap;
    }

    @Override
    public final String toString() {
        return "WebcamMarkerInfo(webcamInfo=" + this.webcamInfo + ", isBitmapLoaded=" + this.isBitmapLoaded + ", webcamImage=" + this.webcamImage + ")";
    }

    @Override
    public final int hashCode() {
        return this.webcamInfo.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> otherClass = other != null ? other.getClass() : null;
        // Requires an exact class match. Because the class is final, this accepts the same objects
        // as instanceof would, and a null argument yields false.
        if (!WebcamMarkerInfo.class.equals(otherClass)) {
            return false;
        }
        return ArgumentChecks.areEqual(this.webcamInfo, ((WebcamMarkerInfo) other).webcamInfo);
    }
}
