package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Takes every touch on the blur over a locked forecast, so the list under it cannot be scrolled or tapped. */
public final class BlurTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
