package app.widget3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates one margin of a view from a start to an end value: the left margin (kind 0, the map's
 * time slider) or the top margin (kind 2, the map legend).
 */
public final class MarginAnimation extends Animation {
    private final View view;
    private final int from;
    private final int to;
    private final int kind;

    public MarginAnimation(View view, int from, int to, int kind) {
        this.view = view;
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = (int) (from + (to - from) * interpolatedTime);
        if (kind == 2) {
            params.topMargin = margin;
        } else {
            params.leftMargin = margin;
        }
        view.setLayoutParams(params);
    }
}
