package com.galtevia.map.marker;

import android.graphics.Bitmap;

import java.util.List;

/** A drawn map label marker: its bitmap and its touch rects, relative to the bitmap's centre. */
public final class LabelMarkerBitmap {
    private final Bitmap bitmap;
    private final List rects;

    public LabelMarkerBitmap(Bitmap bitmap, List rects) {
        this.bitmap = bitmap;
        this.rects = rects;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public List getRects() {
        return rects;
    }
}
