package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's ImageBitmap factory. */
public final class ImageBitmaps {
    private ImageBitmaps() {
    }

    public static ImageBitmapHandle create(int width, int height, int config) {
        Bitmap.Config bitmapConfig = config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888;
        // Sizes below 1 become 1 here, while Compose throws on them.
        return new ImageBitmapHandle(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), bitmapConfig));
    }
}
