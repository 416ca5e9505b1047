package unnamed;

import android.view.View;
import android.widget.ImageButton;

/** The webcam overlay's arrows (kind 10): the left one turns to the previous webcam, the right one to the next. */
public final class ArrowClickListener implements View.OnClickListener {
    public final WebcamOverlayFragment fragment;
    public final ImageButton arrow;
    public final byte kind;

    public ArrowClickListener(WebcamOverlayFragment fragment, ImageButton arrow, byte kind) {
        this.fragment = fragment;
        this.arrow = arrow;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int step = arrow == fragment.arrowLeft ? -1 : 1;
        int target = fragment.viewPager.getCurrentItem() + step;
        if (target >= 0 && target < fragment.webcamsAdapter.getItemCount()) {
            fragment.viewPager.setCurrentItem(target, true);
        }
    }
}
