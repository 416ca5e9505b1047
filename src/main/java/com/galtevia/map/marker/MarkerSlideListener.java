/*
 * Moves a bouncing marker on each animation frame. The animated value v raises the marker's anchor
 * and shifts its stored clipping rects up by the same share of their height, then visible markers
 * are recomputed.
 */
package com.galtevia.map.marker;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Map;

import unnamed.MarkerHandle;

public final class MarkerSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapMarkerChange change;
    public final MarkerManager manager;
    public final MarkerHandle marker;
    public final MarkerInfo markerInfo;

    public MarkerSlideListener(
            MarkerInfo markerInfo, MarkerManager manager, MapMarkerChange markerChange,
            MarkerHandle marker) {
        this.markerInfo = markerInfo;
        this.manager = manager;
        this.change = markerChange;
        this.marker = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        MarkerInfo markerInfoLocal = this.markerInfo;
        Iterable clippingRects = markerInfoLocal.getClippingRects();
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(clippingRects, 10));
        // the clipping rects move up by a share of their height, like the marker
        for (RectF otherRect : (Iterable<RectF>) clippingRects) {
            RectF shiftedRect = new RectF(otherRect);
            // With v = 0.5, a rect 40 high moves by 0.5 * -40 = -20, that is 20 px up, matching
            // the anchor rise below.
            float negativeHeight = -shiftedRect.height();
            Object animatedValue = valueAnimator.getAnimatedValue();
            animatedValue.getClass();
            shiftedRect.offset(0.0F, (Float) animatedValue * negativeHeight);
            arrayList.add(shiftedRect);
        }

        // Rects are always shifted from the markerInfo captured at the start, not from the last
        // frame, so offsets never add up; the entry also carries that captured props, replacing
        // whatever is stored under the id.
        MarkerInfo updatedInfo = new MarkerInfo(markerInfoLocal.getMarker(), markerInfoLocal.getMapMarkerProps(), arrayList);
        MarkerManager managerLocal = this.manager;
        Map markers = managerLocal.store.markers;
        MapMarkerChange changeLocal = this.change;
        markers.put(changeLocal.getMapMarkerProps().getId(), updatedInfo);
        float anchorU = changeLocal.getMarkerSpec().anchorU;
        float anchorV = changeLocal.getMarkerSpec().anchorV;
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        // Adding v to the V anchor draws the marker higher by v times its height; anchorV 1.0 at v
        // 0.5 gives 1.5.
        float raisedAnchorV = (Float) animatedValue + anchorV;
        marker.setAnchor(anchorU, raisedAnchorV);
        // Recomputes on every frame so the published rects follow the bounce.
        managerLocal.computeVisibleMarkers();
    }
}
