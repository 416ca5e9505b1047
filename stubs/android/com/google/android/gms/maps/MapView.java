/*
 * Stand-in for the Maps SDK's MapView: a plain view that owns one stand-in GoogleMap, hands it
 * to getMapAsync callers on the main thread, gives it its size, and turns taps into the map's
 * marker and map clicks. It draws the markers and circles as plain dots.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    /** This stand-in draws by itself: it needs no Play services device service (not an SDK member). */
    public static final boolean NEEDS_DEVICE_SERVICE = false;

    private final GoogleMap map = new GoogleMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFDCE8F0);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override public void run() { callback.onMapReady(map); }
        });
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.setViewport(w, h, getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        for (Circle circle : map.circles) {
            Point p = projection.toScreenLocation(circle.getCenter());
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
        }
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            paint.setColor(Color.HSVToColor(new float[] {marker.hue(), 0.8f, 0.9f}));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }
}
