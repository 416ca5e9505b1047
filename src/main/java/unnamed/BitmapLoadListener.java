/*
 * Callback for bitmap loading, with a start notification and delivery of the loaded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    public void onStart();
    public void onBitmapLoaded(Bitmap bitmap);
}
