package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's AndroidImageBitmap: a bitmap and its config (0 ARGB_8888, 1 ALPHA_8). */
public class ImageBitmapHandle {
    public final Bitmap bitmap;

    public ImageBitmapHandle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int config() {
        return bitmap.getConfig() == Bitmap.Config.ALPHA_8 ? 1 : 0;
    }
}
