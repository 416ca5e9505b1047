/* Stand-in for a shrinker-merged static helper class (core-ktx's Drawable.toBitmap among others); only the roles the
   web's files call are here. */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The drawable drawn into a new bitmap of the given size (core-ktx's toBitmap). */
    public static Bitmap fromDrawable(int width, int height, Drawable drawable) {
        return DrawableKt.toBitmap(drawable, width, height, Bitmap.Config.ARGB_8888);
    }
}
