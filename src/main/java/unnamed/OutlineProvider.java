package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline that clips a sheet's content to rounded top corners (kind 2: the webcam detail
 * sheet); the bottom edge runs below the view, so only the top corners show rounded.
 */
public final class OutlineProvider extends ViewOutlineProvider {
    public final byte kind;

    public OutlineProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = 16.0f * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) radius, radius);
    }
}
