package com.galtevia.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ArgumentChecks;
import unnamed.GeoPosition;
import unnamed.HashCombiner;
import unnamed.ParcelableCreator;
import unnamed.WebcamInfoCompanion;

public final class WebcamInfo implements Parcelable {
    public static final int $stable = 0;

    public static final WebcamInfoCompanion Companion = new WebcamInfoCompanion();

    public static final Creator<WebcamInfo> CREATOR = new ParcelableCreator((byte) 26);

    private final String name;

    private final String description;

    /**
     * Nullable; a null distance writes marker 0 with no double after it, and adds 0 to hashCode.
     */
    private final Double distance;

    private final GeoPosition position;

    private final String url;

    private final ImageData imgSmall;

    private final ImageData imgMedium;

    private final ImageData imgLarge;

    private final String copyright;

    private final Long updatedMillis;

    public WebcamInfo(String name, String description, Double distance, GeoPosition position, String url, ImageData imgSmall, ImageData imgMedium, ImageData imgLarge, String copyright, Long updatedMillis) {
        this.name = name;
        this.description = description;
        this.distance = distance;
        this.position = position;
        this.url = url;
        this.imgSmall = imgSmall;
        this.imgMedium = imgMedium;
        this.imgLarge = imgLarge;
        this.copyright = copyright;
        this.updatedMillis = updatedMillis;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final GeoPosition getPosition() {
        return this.position;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ImageData getImgSmall() {
        return this.imgSmall;
    }

    public final String getCopyright() {
        return this.copyright;
    }

    public final Long getUpdatedMillis() {
        return this.updatedMillis;
    }

    // Images from largest to smallest, skipping any wider or taller than 3000.
    public final ArrayList<ImageData> getFilteredImages() {
        // The fixed order large, medium, small sets the order of the returned list.
        Iterable images = kotlin.collections.ArraysKt.asList(new ImageData[]{this.imgLarge, this.imgMedium, this.imgSmall});
        ArrayList<ImageData> filtered = new ArrayList<>();
        for (Object item : images) {
            ImageData image = (ImageData) item;
            // Both bounds are inclusive, so a 3000×2000 image is kept and a 3001×10 image is
            // dropped. If all three images exceed the limit, the result is empty. A new list is
            // built on every call, and each image is dereferenced here.
            if (image.getWidth() <= 3000 && image.getHeight() <= 3000) {
                filtered.add(image);
            }
        }
        return filtered;
    }

    public final String component1() {
        return getName();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "WebcamInfo(name=" + this.name + ", description=" + this.description + ", distance=" + this.distance + ", position=" + this.position + ", url=" + this.url + ", imgSmall=" + this.imgSmall + ", imgMedium=" + this.imgMedium + ", imgLarge=" + this.imgLarge + ", copyright=" + this.copyright + ", updatedMillis=" + this.updatedMillis + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in equals order using 31. distance and updatedMillis add 0 when null,
        // while name, position and the three images are dereferenced directly.
        int hash = HashCombiner.addString(this.name.hashCode() * 31, 31, this.description);
        int withDistance = (hash + (this.distance == null ? 0 : this.distance.hashCode())) * 31;
        int withUrl = HashCombiner.addString((this.position.hashCode() + withDistance) * 31, 31, this.url);
        int withSmall = (this.imgSmall.hashCode() + withUrl) * 31;
        int withMedium = (this.imgMedium.hashCode() + withSmall) * 31;
        int withCopyright = HashCombiner.addString((this.imgLarge.hashCode() + withMedium) * 31, 31, this.copyright);
        return withCopyright + (this.updatedMillis != null ? this.updatedMillis.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebcamInfo)) {
            return false;
        }

        WebcamInfo info = (WebcamInfo) other;
        if (!ArgumentChecks.areEqual(this.name, info.name)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.description, info.description)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.distance, info.distance)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.position, info.position)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.url, info.url)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.imgSmall, info.imgSmall)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.imgMedium, info.imgMedium)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.imgLarge, info.imgLarge)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.copyright, info.copyright)) {
            return false;
        } else {
            return ArgumentChecks.areEqual(this.updatedMillis, info.updatedMillis);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        // Nullable values are preceded by a 0/1 presence marker.
        if (this.distance == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.distance);
        }
        // writeSerializable stores position through Java serialization rather than as a
        // Parcelable.
        parcel.writeSerializable(this.position);
        parcel.writeString(this.url);
        // The images are written inline, each by its own writeToParcel, in small, medium, large
        // order. This is the reverse of the order used by getFilteredImages, and the reading side
        // must follow this layout.
        this.imgSmall.writeToParcel(parcel, flags);
        this.imgMedium.writeToParcel(parcel, flags);
        this.imgLarge.writeToParcel(parcel, flags);
        parcel.writeString(this.copyright);
        if (this.updatedMillis == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // This unboxing runs only after the null check above, so it cannot meet a null value.
        parcel.writeLong(this.updatedMillis);
    }
}
