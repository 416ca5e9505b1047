/*
 * A View that re-reads its parent group's background color on each configuration change and caches
 * it on the shared OverlayViewHolder. When the color differs from the cached value, it stores the
 * new color and notifies every pending ColorListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final OverlayViewHolder host;
    public final ViewGroup parentGroup;

    public BackgroundColorView(OverlayViewHolder overlayViewHolder, Context context, ViewGroup viewGroup) {
        super(context);
        this.host = overlayViewHolder;
        this.parentGroup = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        OverlayViewHolder overlayViewHolder = this.host;
        ArrayList arrayList = overlayViewHolder.pendingViews;
        Drawable background = this.parentGroup.getBackground();
        // Only a ColorDrawable yields a color; a gradient, an image or a null background counts as
        // 0. So a parent whose background changes from one non-color drawable to another never
        // triggers a notification.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (overlayViewHolder.backgroundColor != color) {
            overlayViewHolder.backgroundColor = color;
            // Walks the list from the end to the start, so the listener added last is notified
            // first.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((ColorListener) arrayList.get(size)).onColorChanged(color);
            }
        }
    }
}
