package com.galtevia.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;

import app.util2.AppUtils;

import cache.BitmapCache;

import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.internal.maps.zzk;
import com.galtevia.data.maps.MarkerBitmapDescriptor;
import com.galtevia.service.CacheClearable;

import remote.BitmapDescriptorHandle;

import mapmodel.BitmapDescriptorWrapper;

/**
 * Creates marker bitmap descriptors for marker icons.
 */
public final class MarkerBitmapFactory implements CacheClearable {
    public final MarkerLabelRenderer labelRenderer;

    public final BitmapCache bitmapCache;
    public final LoadState iconFactory;

    public final io.sentry.internal.debugmeta.c_2 drawableLoader;

    public final LabelFactory labelFactory;

    /**
     * Instantiates a new Marker bitmap descriptor factory.
     *
     * @param context        the context
     * @param markerLabelRenderer     the marker label renderer
     * @param bitmapCache      the bitmap cache
     * @param iconFactory    the icon factory
     * @param labelFactory the label factory
     */
    public MarkerBitmapFactory(Context context, MarkerLabelRenderer markerLabelRenderer, BitmapCache bitmapCache,
                               LoadState iconFactory, LabelFactory labelFactory) {
        this.labelRenderer = markerLabelRenderer;
        this.bitmapCache = bitmapCache;
        this.iconFactory = iconFactory;
        this.labelFactory = labelFactory;
        this.drawableLoader = new io.sentry.internal.debugmeta.c_2(context);
    }

    /**
     * Creates a [MarkerBitmapDescriptor] from [Bitmap], [anchorU] and [anchorV]. The [MarkerInsets] are used to
     * calculate the clipping [Rect].
     *
     * @param icon       the icon
     * @param anchorU    the anchor u
     * @param anchorV    the anchor v
     * @param iconInsets the icon insets used for clipping
     * @return the marker bitmap descriptor, or null without an icon
     */
    public static MarkerBitmapDescriptor createDescriptor(Bitmap icon, float anchorU, float anchorV,
                                                          MarkerInsets iconInsets) {
        // A null icon gives a null descriptor, and no maps call is made.
        if (icon != null) {
            BitmapDescriptorWrapper iconDescriptor;
            try {
                zzk factory = io.sentry.config.a_2.a;
                e0_2.j(factory, "IBitmapDescriptorFactory is not initialized");
                BitmapDescriptorHandle handle = factory.zzg(icon);
                iconDescriptor = new BitmapDescriptorWrapper(handle);
            } catch (RemoteException e) {
                throw new jf.x_2(e, 6);
            }
            int height = icon.getHeight();
            int width = icon.getWidth();
            // The bounds are relative to the icon centre. A 100x60 icon with insets left 10, right
            // 10, top 5, bottom 0 gives (-40, -25, 40, 30). Odd sizes lose the extra pixel to
            // integer division.
            int insetLeft = -(width / 2) + iconInsets.left;
            int insetTop = -(height / 2) + iconInsets.top;
            int insetRight = (width / 2) - iconInsets.right;
            int insetRBottom = (height / 2) - iconInsets.bottom;
            Rect iconDeltaBounds = new Rect(insetLeft, insetTop, insetRight, insetRBottom); // clip bounds
            // This shifts the bounds from the centre to the anchor. For anchor (0.5, 1.0) and
            // height 60, dy is -30, so the example above becomes (-40, -55, 40, 0).
            iconDeltaBounds.offset(AppUtils.roundToInt((0.5f - anchorU) * width),
                    AppUtils.roundToInt((0.5f - anchorV) * height)); // displace bounds with delta from default anchor (0.5, 0.5)

            return new MarkerBitmapDescriptor(iconDescriptor, anchorU, anchorV, iconDeltaBounds);
        } else {
            return null;
        }
    }

    /**
     * Gets marker descriptor according to MapMarker category and selection highlight.
     */
    public MarkerBitmapDescriptor getMarkerDescriptor(MapMarkerProps markerProps, int iconHighlighted,
                                                      int iconFilteredOut, int iconDefault, float anchorV, MarkerInsets clipInsets) {
        // Highlight takes precedence over filtered-out, and the default icon is used otherwise.
        // The horizontal anchor is always 0.5, so there is no horizontal shift.
        if (markerProps.isHighlight()) {
            // A drawable that cannot be loaded yields a null descriptor through createDescriptor.
            BitmapDrawable drawable = drawableLoader.q(iconHighlighted);
            return createDescriptor(drawable != null ? drawable.getBitmap() : null,
                    0.5f, anchorV, clipInsets);
        }
        if (markerProps.isFilteredOut()) {
            BitmapDrawable drawable = drawableLoader.q(iconFilteredOut);
            return createDescriptor(drawable != null ? drawable.getBitmap() : null,
                    0.5f, anchorV, clipInsets);
        }
        BitmapDrawable drawable = drawableLoader.q(iconDefault);
        return createDescriptor(drawable != null ? drawable.getBitmap() : null,
                0.5f, anchorV, clipInsets);
    }

    @Override
    public void clearCache(int memoryLoadLevel) {
        // The same level is forwarded to the label, bitmap and drawable caches.
        this.labelRenderer.clearCache(memoryLoadLevel);
        this.bitmapCache.clearCache(memoryLoadLevel);
        this.drawableLoader.l(memoryLoadLevel);
    }
}
