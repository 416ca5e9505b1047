/*
 * Draws wind over a map area in one of two modes. When animating, a TimeAnimator invalidates the
 * view at most about 31 times a second, each draw hands RenderTask to a one-thread executor, and
 * that task advances the WindField and draws its lines into an off-screen bitmap that fades a
 * little each frame, which later draws show. When not animating, draw hands the data tile, view
 * size, zoom and Mercator bounds to the OverlayRenderer instead. The view's own monitor guards the
 * bitmap between the render thread and the recycling done in setVisibility and setAnimating.
 */
package com.galtevia.forecast.map;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.model.LatLngBounds;
import com.studioeleven.galtevia.R;
import com.galtevia.util.DipUtils;
import com.galtevia.data.maps.IDataTile;
import com.galtevia.data.maps.MercatorProjection;
import com.galtevia.data.maps.MercatorProjection.MercatorMeter;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Draws animated wind flow lines over the map, or a static overlay through an {@link OverlayRenderer}.
 */
public final class WindDirectionOverlayView extends View {

    /**
     * draw and renderIfVisible do nothing with the tile until setDataTile and setLatLngBounds have
     * both supplied values.
     */
    @Nullable
    IDataTile dataTile;

    @Nullable
    MercatorMeter nordEastMeters;

    @Nullable
    MercatorMeter sudWestMeters;

    @NonNull
    private OverlayRenderer renderer = new DefaultOverlayRenderer();

    /**
     * Kept as a float for WindField but cut to an int for the static renderer, so a zoom of 7.8 is
     * rendered as 7.
     */
    private float zoom;

    /**
     * Alpha of the line paint, raised step by step up to 200.
     */
    private int fadeAlpha;
    /**
     * enabled gates all overlay drawing; animating picks the bitmap path over the renderer;
     * rendering is set while RenderTask runs so draw skips submitting another task.
     */
    boolean enabled;
    boolean animating;
    boolean rendering;

    private TimeAnimator animator;
    private long lastFrameTime;

    final WindField windField;
    private final Paint linePaint = new Paint();
    private final Paint bitmapPaint = new Paint();

    /**
     * The bitmap the animated lines are drawn into
     */
    Bitmap overlayBitmap;
    private Canvas bitmapCanvas;

    final RenderTask renderTask = new RenderTask();
    private final ScheduledThreadPoolExecutor renderExecutor = new ScheduledThreadPoolExecutor(1);

    public WindDirectionOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        boolean isTablet = getResources().getBoolean(R.bool.is_large_display);
        // Built with the size the view has at construction; renderIfVisible resizes it once the
        // laid-out width or height differ.
        windField = new WindField(getWidth(), getHeight(), isTablet);

        initPaints();
    }

    @NonNull
    public OverlayRenderer getWindDirectionOverlayRenderer() {
        return renderer;
    }

    public void setWindDirectionOverlayRenderer(@NonNull OverlayRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDataTile(@Nullable IDataTile dataTile) {
        this.dataTile = dataTile;
    }

    public void setLatLngBounds(@NonNull LatLngBounds latLngBounds) {
        sudWestMeters = MercatorProjection.latLonToMeters(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
        nordEastMeters = MercatorProjection.latLonToMeters(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        windField.setZoom(zoom);
    }

    private void initPaints() {
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(DipUtils.dpToPx(0.8f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        bitmapPaint.setColor(Color.WHITE);
        bitmapPaint.setAntiAlias(false);

        // Render threads run at priority 9
        renderExecutor.setThreadFactory(WindDirectionOverlayView::newRenderThread);
    }

    private static Thread newRenderThread(Runnable r) {
        Thread th = new Thread(r);
        th.setPriority(9);
        return th;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state frees the bitmap under the view's lock, so a running render
        // finishes before the bitmap is recycled, and then the animation stops.
        if (visibility != VISIBLE) {
            synchronized (this) {
                if (overlayBitmap != null) {
                    overlayBitmap.recycle();
                    overlayBitmap = null;
                }
            }
            stopAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (!enabled) {
            return;
        }

        try {
            if (animating) {
                if (!rendering) {
                    renderExecutor.submit(renderTask);
                }
                // Shows the bitmap left by an earlier render; a recycled one is dropped so
                // ensureBitmap makes a fresh one on the next render.
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
                } else {
                    overlayBitmap = null;
                }
            } else {
                if (dataTile != null && sudWestMeters != null && nordEastMeters != null) {
                    renderer.render(canvas, getWidth(), getHeight(), dataTile, (int) zoom, sudWestMeters, nordEastMeters);
                }
            }
        } catch (OutOfMemoryError ex) {
            // skip this frame
        }
    }

    /**
     * A new bitmap is made when none exists, when it was recycled or when the view size changed,
     * and its canvas is rebuilt with it.
     */
    private void ensureBitmap() {
        if (overlayBitmap == null ||
                overlayBitmap.isRecycled() ||
                overlayBitmap.getHeight() != getHeight() ||
                overlayBitmap.getWidth() != getWidth()) {
            overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(overlayBitmap);
        }
    }

    void drawFrame() {
        ensureBitmap();

        fadeBitmap(overlayBitmap, bitmapCanvas);
        // Lines fade in: starting from the 20 set by stopAnimation, the alpha goes 40, 60 and so
        // on, reaches 200 on the ninth frame and then stays there.
        if (fadeAlpha < 200) {
            fadeAlpha += 20;
            if (fadeAlpha > 200) {
                fadeAlpha = 200;
            }
            linePaint.setAlpha(fadeAlpha);
        }

        // drawLines takes four floats per line, so lineCount is shifted left by two to get the
        // float count.
        bitmapCanvas.drawLines(windField.lines, 0, windField.lineCount << 2, linePaint);
    }

    /**
     * A line drawn at alpha 200 drops to about 157 after one call and about 123 after two, which
     * leaves fading trails behind moving lines.
     */
    private void fadeBitmap(@NonNull Bitmap bitmap, @NonNull Canvas canvas) {
        // keeps 200/255 of the alpha already in the bitmap
        if (bitmap.isMutable()) {
            canvas.drawColor(0xC8000000, PorterDuff.Mode.DST_IN);
        }
    }

    /**
     * Starting acts only when not already both enabled and animating; stopping keeps enabled true
     * so draw switches to the static renderer, and frees the bitmap.
     */
    public void setAnimating(boolean animating) {
        if (animating) {
            if (!enabled || !this.animating) {
                linePaint.setAlpha(fadeAlpha);

                this.animating = true;
                this.enabled = true;
                // A zero start time lets the first tick past 31 ms trigger a redraw.
                lastFrameTime = 0;

                rendering = false;
                animator = new TimeAnimator();
                animator.setTimeListener(this::onTimeTick);
                animator.start();
            }
        } else {
            this.animating = false;
            this.enabled = true;
            if (animator != null) {
                animator.cancel();
                animator.setTimeListener(null);
                animator = null;
            }

            synchronized (this) {
                if (overlayBitmap != null) {
                    overlayBitmap.recycle();
                    overlayBitmap = null;
                }
            }

            invalidate();
        }
    }

    private void onTimeTick(TimeAnimator animation, long totalTime, long deltaTime) {
        // Redraws only once more than 31 ms have passed since the last frame, capping the rate at
        // about 31 frames per second.
        if (totalTime - lastFrameTime > 31L) {
            invalidate();
            lastFrameTime = totalTime;
        }
    }

    /**
     * Leaves animating as it is but clears enabled, so draw paints nothing until
     * setAnimating(true) turns it back on; fadeAlpha is reset so lines fade in again.
     */
    public void stopAnimation() {
        fadeAlpha = 0x14;
        enabled = false;
        if (animator != null) {
            animator.cancel();
            animator.setTimeListener(null);
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void finalize() throws Throwable {
        enabled = false;
        renderExecutor.shutdown();
        super.finalize();
    }

    private class RenderTask implements Runnable {
        @Override
        public void run() {
            // Holds the view's lock while rendering so setVisibility and setAnimating cannot
            // recycle the bitmap mid-draw; the finally block clears rendering even if drawing
            // throws.
            if (enabled && animating) {
                rendering = true;
                try {
                    synchronized (WindDirectionOverlayView.this) {
                        renderIfVisible();
                    }
                } finally {
                    rendering = false;
                }
            }
        }
    }

    void renderIfVisible() {
        if (dataTile != null && nordEastMeters != null && sudWestMeters != null && isShown()) {
            windField.advance();
            windField.update(dataTile, sudWestMeters, nordEastMeters);
            drawFrame();
            // The size check comes after drawing, so a new view size reaches WindField only on the
            // next render.
            if (windField.width != getWidth() || windField.height != getHeight()) {
                windField.width = getWidth();
                windField.height = getHeight();
                windField.resize();
            }
        }
    }

}
