package unnamed;

import android.content.Context;

/** Gives the display density of a context (a window-metrics helper role of StreamFunctions). */
public interface DisplayDensitySource {
    float density(Context context);
}
