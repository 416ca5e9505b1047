/*
 * Creates and releases layout holders for an AndroidComposeView, choosing the layout
 * implementation by API level. On API 29 and above it uses ModernLayoutImpl. Below that it tries
 * ReflectionLayoutImpl until one construction fails, then uses FallbackLayoutImpl, which is backed
 * by a single ComposeViewGroup added as a child of the owner view. create and release share one
 * lock. The constructor registers component callbacks on the application context if the owner is
 * already attached, and always installs an attach-state listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import com.studioeleven.galtevia.R;

public final class ComposeViewLayoutStrategy implements ViewLayoutStrategy {

    /**
     * Static, so it is shared by every instance in the process. The first construction failure
     * clears it, and from then on all instances go straight to the fallback.
     */
    public static boolean useReflectionFallback = true;
    public final AndroidComposeView ownerView;
    public final Object lock = new Object();
    public final ComponentCallbacksImpl componentCallbacks = new ComponentCallbacksImpl();
    /**
     * Guards against registering componentCallbacks on the application context twice.
     */
    public boolean attached;
    /**
     * Created on first need and reused by every FallbackLayoutImpl this instance builds.
     */
    public ComposeViewGroup composeViewGroup;

    public ComposeViewLayoutStrategy(AndroidComposeView ownerView) {
        this.ownerView = ownerView;

        if (ownerView.isAttachedToWindow()) {
            Context context = ownerView.getContext();
            if (!attached) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.registerComponentCallbacks(componentCallbacks);
                attached = true;
            }
        }

        // Added whether or not the view is attached yet, so later attach and detach changes reach
        // this instance.
        ownerView.addOnAttachStateChangeListener(new ViewAttachListener(this, (byte) 0));
    }

    @Override
    public final void release(ComposeLayoutHolder composeLayout) {
        synchronized (lock) {
            // The released flag makes release idempotent: a second call for the same holder does
            // nothing, so dispose runs at most once.
            if (!composeLayout.released) {
                composeLayout.released = true;
                composeLayout.dispose();
            }
        }
    }

    @Override
    public final ComposeLayoutHolder create() {
        ComposeLayoutHolder holder;
        synchronized (lock) {
            View view = ownerView;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                view.getUniqueDrawingId();
            }

            LayoutImpl layoutImpl;
            if (sdkInt >= 29) {
                layoutImpl = new ModernLayoutImpl();
            } else if (useReflectionFallback) {
                try {
                    layoutImpl = new ReflectionLayoutImpl(ownerView, new NodeProvider(), new DrawerProvider());
                } catch (Throwable e) {
                    useReflectionFallback = false;
                    layoutImpl = new FallbackLayoutImpl(getOrCreateHostLayout(ownerView));
                }
            } else {
                layoutImpl = new FallbackLayoutImpl(getOrCreateHostLayout(ownerView));
            }

            holder = new ComposeLayoutHolder(layoutImpl);
        }

        return holder;
    }

    /**
     * Not synchronized itself; when create calls it, it runs under lock. Passing -1 to addView
     * appends the group as the owner's last child.
     */
    public final ComposeHost getOrCreateHostLayout(AndroidComposeView ownerView) {
        ComposeHost layout = this.composeViewGroup;
        if (layout == null) {
            Context context = ownerView.getContext();
            ComposeViewGroup viewGroup = new ComposeViewGroup(context);
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            viewGroup.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            ownerView.addView(viewGroup, -1);
            this.composeViewGroup = viewGroup;
            layout = viewGroup;
        }

        return layout;
    }
}
