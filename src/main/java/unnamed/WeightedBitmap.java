/*
 * Pairs an Android Bitmap with an integer weight in two final fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class WeightedBitmap {
    public final Bitmap bitmap;
    public final int weight;

    public WeightedBitmap(Bitmap bitmap, int weight) {
        this.bitmap = bitmap;
        this.weight = weight;
    }
}
