package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.galtevia.data.maps.MarkerBitmapDescriptor;
import com.galtevia.map.marker.MapMarkerProps;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Collections;

/**
 * Makes the bitmaps of the map's markers: pin icons from drawables (selected, filtered-out or
 * normal), and the painters of webcam, report, label and cluster markers.
 */
public final class MarkerIconFactory {
    public final Context context;
    public final LazyRefs webcamPainter;
    public final ReportMarkerPainter reportPainter;
    public final LabelMarkerPainter labelPainter;
    public final ClusterPainter clusterPainter;
    private final SparseArray<Bitmap> icons = new SparseArray<>();

    public MarkerIconFactory(Context context, LazyRefs webcamPainter, ReportMarkerPainter reportPainter, LabelMarkerPainter labelPainter, ClusterPainter clusterPainter) {
        this.context = context;
        this.webcamPainter = webcamPainter;
        this.reportPainter = reportPainter;
        this.labelPainter = labelPainter;
        this.clusterPainter = clusterPainter;
    }

    /**
     * The pin of props: the selected icon when selected, else the filtered icon when filtered out,
     * else the normal one; anchored at (0.5, anchorY), its touch rect the bitmap less the padding.
     * Null when the drawable cannot be loaded.
     */
    public MarkerBitmapDescriptor createIcon(MapMarkerProps props, int selectedRes, int filteredRes, int normalRes, float anchorY, IconPadding padding) {
        int resId = props.isSelected() ? selectedRes : props.isFilteredOut() ? filteredRes : normalRes;
        Bitmap bitmap = iconOf(resId);
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        RectF hitRect = new RectF(width / -2.0F + padding.left, height / -2.0F + padding.top, width / 2.0F - padding.right, height / 2.0F - padding.bottom);
        hitRect.offset(0.0F, (0.5F - anchorY) * height);
        return new MarkerBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap), 0.5F, anchorY, Collections.singletonList(hitRect));
    }

    private Bitmap iconOf(int resId) {
        Bitmap cached = icons.get(resId);
        if (cached != null) {
            return cached;
        }
        Drawable drawable = context.getDrawable(resId);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        icons.put(resId, bitmap);
        return bitmap;
    }

    /** Drops the cached pins when memory runs low. */
    public void trimMemory(int level) {
        icons.clear();
    }
}
