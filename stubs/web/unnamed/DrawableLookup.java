package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's drawable lookup (ResourceManagerInternal) as its rating-bar helper calls it. */
public interface DrawableLookup {
    Drawable drawable(Context context, int resId);
}
