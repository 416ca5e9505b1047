package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Gives the bounds of an activity's window (a window-metrics helper role of StreamFunctions). */
public interface WindowBoundsSource {
    Rect windowBounds(Activity activity);
}
