/*
 * Nine Object fields are reused under three layouts. The no-argument constructor fills them with
 * empty maps and sets. The ten-argument constructor stores the ad components that showOverlay
 * casts back. The three-argument constructor builds the paints, the label formatter and a lazy
 * snow bitmap used by drawValue. Each method casts fields to the types its own constructor stored,
 * so drawValue needs a grid-built instance and showOverlay an ad-built one. Otherwise the casts
 * throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.studioeleven.galtevia.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import com.galtevia.data.PrecipitationType;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.galtevia.data.maps.IDataTile;

/**
 * Serves both as a map value overlay and as an ad overlay launcher; what each field holds depends
 * on the constructor used.
 */
public final class NorteVioOverlay implements GridOverlay, AdConfigurationSource {

    public final Object context;
    public final Object gridLayer;
    public final Object textPaint;
    public final Object valuePaint;
    public final Object fillPaint;
    public final Object textRenderer;
    public final Object snowState;
    public final Object snowBuffer;
    public final Object snowDetector;
    /**
     * Not final, because the no-argument constructor leaves it false. It turns on the snow icon in
     * drawValue and the volume reads in showOverlay.
     */
    public boolean snowEnabled;

    public NorteVioOverlay() {
            this.context = new HashMap<>();
            this.gridLayer = new HashMap<>();
            this.textPaint = new HashMap<>();
            this.valuePaint = new HashSet<>();
            this.fillPaint = new HashSet<>();
            this.textRenderer = new HashSet<>();
            this.snowState = new HashMap<>();
            this.snowBuffer = new HashSet<>();
            this.snowDetector = new WeakHashMap<>();
    }

    public NorteVioOverlay(Context context, AdClient values, ComponentHolder textPaint, RequestMetadata valuePaint, AdWebView fillPaint, AdRequestInfo textRenderer, boolean snowEnabled, AppVolumeState snowState, OverlayListener snowBuffer, OverlayCallback snowDetector) {
        this.context = context;
        this.gridLayer = values;
        this.textPaint = textPaint;
        this.valuePaint = valuePaint;
        this.fillPaint = fillPaint;
        this.textRenderer = textRenderer;
        this.snowState = snowState;
        this.snowEnabled = snowEnabled;
        this.snowBuffer = snowBuffer;
        this.snowDetector = snowDetector;
    }

    public NorteVioOverlay(boolean snowEnabled, Context context, UnitFormatter gridSource) {
        // Fails fast with NullPointerException when gridSource is null.
        gridSource.getClass();
        this.snowEnabled = snowEnabled;
        this.context = context;
        this.gridLayer = new ValueGridLabels(ParticleMode.PRECIPITATIONVALUEGRID, gridSource);
        TextPaint textRenderer = new TextPaint();
        textRenderer.setAntiAlias(true);
        textRenderer.setTextSize(context.getResources().getDimension(R.dimen.forecast_map_overlay_text_size));
        Typeface regularFont = NorteVioFunctions.primaryTypeface;
        // The typeface is created once and cached in a static field, so later overlays reuse it.
        if (regularFont == null) {
            // Style 0 is Typeface.NORMAL.
            regularFont = Typeface.create("sans-serif", ((int) 0));
            NorteVioFunctions.primaryTypeface = regularFont;
        }
        textRenderer.setTypeface(regularFont);
        textRenderer.setColor(context.getColor(R.color.grid_overlay_values));
        this.textPaint = textRenderer;
        Paint valuePaint = new Paint();
        valuePaint.setColor(context.getColor(R.color.grid_overlay_values));
        this.valuePaint = valuePaint;
        this.fillPaint = new Paint();
        // Label bitmaps are rendered with the same text paint configured above, so their size and
        // color match it.
        this.textRenderer = new TextBitmapCache((TextPaint) this.textPaint);
        // The snow bitmap is produced only on first use, through the lazy value.
        this.snowState = LazyKt.lazy(new ValueSupplier(this, (byte) 28));
        // The same two result objects are passed to every getPrecipitationType call in drawValue.
        this.snowBuffer = new IDataTile.UVWResult();
        this.snowDetector = new IDataTile.RawGreenResult();
    }

    @Override
    public void drawBackground(Canvas canvas) {
    }

    @Override
    public void onScaleChanged(float f) {
    }

    @Override
    public RequestMetadata getSettings() {
        return (RequestMetadata) this.valuePaint;
    }


    @Override
    public float measureText(float i) {
        // Ignores its argument and returns the text size of the label paint.
        return ((TextPaint) this.textPaint).getTextSize();
    }

    @Override
    public int getZIndex() {
        return 8;
    }

    @Override
    public void drawValue(Canvas canvas, float f, float x, float y, double latitude, double longitude, boolean select, IDataTile tileImage) {
        tileImage.getClass();
        // A null label means there is no value at this point, and nothing is drawn.
        String label = ((ValueGridLabels) this.gridLayer).formatValueAt(latitude, longitude, tileImage);
        if (label == null) {
            return;
        }
        // ascent() is negative, so negating it gives the text height above the baseline.
        float f3 = -((TextPaint) this.textPaint).ascent();
        if (this.snowEnabled && ValueMapper.getPrecipitationType(latitude, longitude, tileImage, (IDataTile.UVWResult) this.snowBuffer, (IDataTile.RawGreenResult) this.snowDetector) == PrecipitationType.SNOW) {
            Bitmap bitmap = (Bitmap) ((Lazy) this.snowState).getValue();
            if (bitmap != null) {
                // Centers the icon on x and places its bottom half the text height above y. For
                // example, a 20 px icon with text height 10 at y 100 spans 75 to 95.
                canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), (y - (f3 / 2.0f)) - bitmap.getHeight(), (Paint) this.valuePaint);
            }
        }
        Bitmap textBitmap = ((TextBitmapCache) this.textRenderer).getTextBitmap(label);
        // Centers the label bitmap on both x and y.
        canvas.drawBitmap(textBitmap, x - (textBitmap.getWidth() / 2.0f), y - (textBitmap.getHeight() / 2.0f), (Paint) this.fillPaint);
    }

    @Override
    public void showOverlay(boolean z, Context context, DelayedTimeoutScheduler onAdDismissed) {
        AppVolumeState volumeState = (AppVolumeState) this.snowState;
        AdComponent adComponent = (AdComponent) Components.resolve((ComponentHolder) this.textPaint);
        AdWebView webView = (AdWebView) this.fillPaint;
        webView.setActive(true);
        boolean enabled = this.snowEnabled;
        boolean hasVolume = false;
        // The volume state is checked only when snowEnabled is set; otherwise false is used.
        boolean checked = enabled ? volumeState.check(false) : false;
        DebugUtils debugUtils = AdServices.INSTANCE.debugUtils;
        boolean debug = DebugUtils.isEnabled((Context) this.context);
        boolean active;
        if (enabled) {
            boolean stateActive;
            // The flag is read while holding the state's monitor.
            synchronized (volumeState) {
                stateActive = volumeState.active;
            }
            hasVolume = true;
            active = stateActive;
        } else {
            active = false;
        }
        float level;
        // hasVolume follows enabled, so level stays 0 when snowEnabled is false.
        if (hasVolume) {
            synchronized (volumeState) {
                level = volumeState.level;
            }
        } else {
            level = 0.0f;
        }
        RequestMetadata metadata = (RequestMetadata) this.valuePaint;
        OverlaySettings overlaySettings = new OverlaySettings(checked, debug, active, level, z, metadata.overlayEnabled, false);
        // The dismissal timeout is scheduled before the overlay is launched.
        if (onAdDismissed != null) {
            onAdDismissed.scheduleTimeout();
        }
        Object creator = AdOverlayInfoParcel.CREATOR;
        EventForwardingListener eventForwardingListener = (EventForwardingListener) adComponent.listenerProvider.get();
        int orientation = metadata.orientation;
        AdClient adClient = (AdClient) this.gridLayer;
        String adUnitId = metadata.adUnitId;
        AdValueInfo valueType = metadata.valueType;

        String label = valueType.label;
        String value = valueType.value;
        AdRequestInfo textRenderer = (AdRequestInfo) this.textRenderer;

        OverlayListener overlayListener = null;
        // The listener is passed only when the request metadata reports one; otherwise null goes
        // into the parcel.
        if (metadata.hasListener()) {
            overlayListener = (OverlayListener) this.snowBuffer;
        }
        String requestAdUnitId = textRenderer.adUnitId;
        String token = webView.getRequestToken();
        // Bundles the listener, web view, orientation, client, settings, value info and request
        // identifiers into one parcel, and launches it with the stored callback.
        OverlayLauncher.launch(context, new AdOverlayInfoParcel(eventForwardingListener, webView, orientation, adClient, adUnitId, overlaySettings, label, value, requestAdUnitId, onAdDismissed, overlayListener, token), true, (OverlayCallback) this.snowDetector);
    }
}
