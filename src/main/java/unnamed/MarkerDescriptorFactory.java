/*
 * Builds map marker images from cached drawables and passes memory-trim requests on to the parts
 * it holds. A marker's state picks one of three icon resources, the drawable cache turns it into a
 * bitmap, and the static helper wraps that bitmap in a descriptor with its anchor and a hit
 * rectangle shrunk by insets. Trimming reaches the pin source, label source, drawable cache and
 * overlay renderer, but not the icon provider.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.galtevia.data.maps.MarkerBitmapDescriptor;
import com.galtevia.map.marker.MarkerInsets;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.galtevia.map.marker.MapMarkerProps;

public final class MarkerDescriptorFactory implements MemoryTrimmable {

    public final MemoryTrimmable pinSource;
    public final LabelSource labelSource;
    public final MarkerIconFactory iconProvider;
    public final OverlayRenderer overlayRenderer;
    public final ConfigurableHolder drawableCache;

    public MarkerDescriptorFactory(
            Context context,
            MemoryTrimmable pinSource,
            LabelSource labelSource,
            MarkerIconFactory iconProvider,
            OverlayRenderer overlayRenderer
    ) {
        this.pinSource = pinSource;
        this.labelSource = labelSource;
        this.iconProvider = iconProvider;
        this.overlayRenderer = overlayRenderer;
        // Created and owned by this factory; it supplies bitmaps to getMarkerDescriptor and is
        // trimmed along with the other sources.
        this.drawableCache = new ConfigurableHolder(context, (byte) 27);
    }

    public final MarkerBitmapDescriptor getMarkerDescriptor(MapMarkerProps props, int selectedIconRes, int highlightedIconRes, int defaultIconRes, float anchorY, MarkerInsets insets) {
        // Stays null when the chosen resource has no cached drawable, and a null bitmap makes the
        // returned descriptor null too.
        Bitmap bitmap = null;
        // Selection is checked first, so a marker that is both selected and filtered out gets the
        // selected icon.
        if (props.isSelected()) {
            BitmapDrawable cachedDrawable = drawableCache.getCachedDrawable(selectedIconRes);
            if (cachedDrawable != null) {
                bitmap = cachedDrawable.getBitmap();
            }
            return createMarkerDescriptor(bitmap, anchorY, insets);
        }
        if (props.isFilteredOut()) {
            BitmapDrawable cachedDrawable2 = drawableCache.getCachedDrawable(highlightedIconRes);
            if (cachedDrawable2 != null) {
                bitmap = cachedDrawable2.getBitmap();
            }
            return createMarkerDescriptor(bitmap, anchorY, insets);
        }
        BitmapDrawable cachedDrawable3 = drawableCache.getCachedDrawable(defaultIconRes);
        if (cachedDrawable3 != null) {
            bitmap = cachedDrawable3.getBitmap();
        }
        return createMarkerDescriptor(bitmap, anchorY, insets);
    }

    public static MarkerBitmapDescriptor createMarkerDescriptor(Bitmap bitmap, float anchorY, MarkerInsets insets) {
        if (bitmap != null) {
            BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(bitmap);
            float height = bitmap.getHeight();
            float width = bitmap.getWidth();
            float divisor = 2;
            // Bounds centred on the bitmap, shrunk by the insets and shifted to the anchor
            RectF rectF = new RectF((width / (-divisor)) + insets.left, (height / (-divisor)) + insets.top, (width / divisor) - insets.right, (height / divisor) - insets.bottom);
            // Example: a 40x60 bitmap with zero insets and anchorY 1.0 gives y bounds -30 to 30,
            // shifted by (0.5 - 1.0) * 60 = -30 to -60..0, so the rectangle sits above an anchor
            // at the bitmap's bottom edge; the x offset is 0.
            rectF.offset(0.0f * width, (0.5f - anchorY) * height);
            // The horizontal anchor is fixed at 0.5, the bitmap's centre.
            return new MarkerBitmapDescriptor(image, 0.5f, anchorY, kotlin.collections.CollectionsKt.listOf(rectF));
        }
        return null;
    }

    @Override
    public final void trimMemory(int level) {
        this.pinSource.trimMemory(level);
        this.labelSource.trimMemory(level);
        this.drawableCache.onTrimMemory(level);
        this.overlayRenderer.trimMemory(level);
    }
}
