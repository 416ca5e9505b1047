/*
 * Wraps a content view in a FrameLayout that keeps the content fixed to the window while the
 * overlay itself scrolls or is laid out again, and can add text bars described in JSON. create
 * sizes the overlay from the first entry of the metadata's sizes, then registers the overlay as
 * scroll and global-layout listener. Last, it adds a RelativeLayout holding the header and footer
 * bars over the content. Both callbacks set the content's Y to minus the overlay's window Y, so
 * the content moves opposite to the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public final class StickyOverlayView extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    /**
     * create sets this before any listener is registered, and the callbacks rely on that.
     */
    public View contentView;

    public StickyOverlayView(Context context) {
        super(context);
        this.context = context;
    }

    public static StickyOverlayView create(Context context, View view, RequestMetadata info) {
        StickyOverlayView overlay = new StickyOverlayView(context);
        List<AdSize> sizes = info.sizes;
        Context ctx = overlay.context;
        // With no sizes, or no resources or display metrics, no layout params are set here.
        if (!sizes.isEmpty()) {
            Resources resources = ctx.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    AdSize size = sizes.get(0);
                    // The first size is converted from dp to pixels and truncated, e.g. 320 x 50
                    // at density 2.75 gives 880 x 137.
                    float density = metrics.density;
                    overlay.setLayoutParams(new FrameLayout.LayoutParams(
                            (int) (size.width * density),
                            (int) (size.height * density)
                    ));
                }
            }
        }
        overlay.contentView = view;
        // The content is added first, so the bar layout added at the end draws above it.
        overlay.addView(view);

        AdComponent adComponent = AppServices.instance.adComponent;

        // Each listener is attached only while the view's tree observer is alive
        ScrollListenerRegistration scrollRegistration = new ScrollListenerRegistration(overlay, overlay);
        // The registration holds the view weakly. If the view is gone, or its observer is null or
        // no longer alive, the listener is not attached.
        View scrollView = (View) ((WeakReference) scrollRegistration.viewRef).get();
        ViewTreeObserver scrollObserver = null;
        if (scrollView != null) {
            ViewTreeObserver candidate = scrollView.getViewTreeObserver();
            if (candidate != null && candidate.isAlive()) {
                scrollObserver = candidate;
            }
        }
        if (scrollObserver != null) {
            scrollRegistration.attach(scrollObserver);
        }

        // This repeats the lookup above for the global-layout listener.
        LayoutListenerRegistration layoutRegistration = new LayoutListenerRegistration(overlay, overlay);
        View layoutView = (View) ((WeakReference) layoutRegistration.viewRef).get();
        ViewTreeObserver layoutObserver = null;
        if (layoutView != null) {
            ViewTreeObserver candidate = layoutView.getViewTreeObserver();
            if (candidate != null && candidate.isAlive()) {
                layoutObserver = candidate;
            }
        }
        if (layoutObserver != null) {
            layoutRegistration.attach(layoutObserver);
        }

        JSONObject config = info.config;
        // Both bars share one RelativeLayout, so each is placed by its rule within the same
        // bounds.
        RelativeLayout root = new RelativeLayout(ctx);
        JSONObject header = config.optJSONObject("header");
        if (header != null) {
            // The two verbs passed here set where the header and footer sit. A missing key adds no
            // bar, and the layout is added even when both are missing.
            overlay.addBarView(header, root, 10);
        }
        JSONObject footer = config.optJSONObject("footer");
        if (footer != null) {
            overlay.addBarView(footer, root, 12);
        }
        overlay.addView(root);
        return overlay;
    }

    /**
     * Builds a full-width text bar from options and adds it to parent under the given
     * RelativeLayout rule. Missing keys fall back to empty text, size 11, no padding and a 15 dp
     * height. Padding and height are truncated to whole dp before conversion, e.g. a padding of
     * 4.7 becomes 4 dp.
     */
    public final void addBarView(JSONObject options, RelativeLayout parent, int verb) {
        Context ctx = this.context;
        TextView textView = new TextView(ctx);
        textView.setTextColor(-1);
        textView.setBackgroundColor(0xFF000000);
        textView.setGravity(17);
        textView.setText(options.optString("text", ""));
        textView.setTextSize((float) options.optDouble("text_size", 11.0d));
        int paddingDp = (int) options.optDouble("padding", 0.0d);
        DimensionConverter converter = SystemConfig.instance.dimensionConverter;
        int paddingPx = DimensionConverter.toPixels(ctx, paddingDp);
        textView.setPadding(0, paddingPx, 0, paddingPx);

        int heightDp = (int) options.optDouble("height", 15.0d);
        DimensionConverter heightConverter = SystemConfig.instance.dimensionConverter;
        int height = DimensionConverter.toPixels(ctx, heightDp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
        params.addRule(verb);
        parent.addView(textView, params);
    }

    // Offsets the content so that it stays fixed relative to the window
    @Override
    public final void onGlobalLayout() {
        int[] xy = new int[2];
        // Example: if the overlay sits at window Y 300, the content is moved to -300 inside it,
        // which puts its top at window Y 0.
        this.getLocationInWindow(xy);
        this.contentView.setY((float) -xy[1]);
    }

    @Override
    public final void onScrollChanged() {
        // This is the same offset as in onGlobalLayout, recomputed on every scroll so the content
        // keeps its window position.
        int[] xy = new int[2];
        this.getLocationInWindow(xy);
        this.contentView.setY((float) -xy[1]);
    }
}
