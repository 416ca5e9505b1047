/*
 * Turns a decoded Bitmap into an ImageInfo. It wraps the bitmap in a BitmapDrawable backed by the
 * system resources and attaches the URI, scale, width and height fixed at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapDrawableMapper implements ValueMapper {
    public final String uriString;
    public final double scale;
    public final int width;
    public final int height;

    public BitmapDrawableMapper(String uriString, double scale, int width, int height) {
        this.uriString = uriString;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a Bitmap fails with ClassCastException. The URI string is parsed again
        // on every call.
        Bitmap bitmap = (Bitmap) obj;
        return new ImageInfo(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(this.uriString), this.scale, this.width, this.height, null);
    }
}
