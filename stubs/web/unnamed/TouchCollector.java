/* Stand-in for the ads SDK's touch signal collector. */
package unnamed;

import android.view.MotionEvent;

public interface TouchCollector {
    void onTouch(MotionEvent event);
}
