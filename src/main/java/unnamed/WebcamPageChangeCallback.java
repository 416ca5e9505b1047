package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The webcam overlay's pager turned to a page (kind 4): its webcam becomes the current one, the
 * header shows it, and an arrow shows only where there is a webcam to turn to.
 */
public final class WebcamPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WebcamOverlayFragment fragment;
    public final byte kind;

    public WebcamPageChangeCallback(WebcamOverlayFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        Object item = fragment.webcamsAdapter.differ.getCurrentList().get(position);
        if (item instanceof WebcamImageItem) {
            fragment.currentWebcam = ((WebcamImageItem) item).info;
            fragment.showWebcamInfo(fragment.currentWebcam);
        }
        int count = fragment.webcamsAdapter.getItemCount();
        fragment.arrowLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        fragment.arrowRight.setVisibility(position < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
