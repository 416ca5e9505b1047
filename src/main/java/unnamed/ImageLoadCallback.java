package unnamed;

import android.widget.ImageView;

import com.galtevia.data.ImageData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Picasso's answer for a webcam picture of a list row (kind 0). The pictures come largest first:
 * when one cannot be loaded, the next smaller one is loaded in its place.
 */
public final class ImageLoadCallback implements Callback {
    public final WebcamListViewHolder holder;
    public final List<ImageData> images;
    public final ImageView imageView;
    public final byte kind;

    public ImageLoadCallback(WebcamListViewHolder holder, List<ImageData> images, ImageView imageView, byte kind) {
        this.holder = holder;
        this.images = images;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        if (images.size() > 1) {
            List<ImageData> rest = images.subList(1, images.size());
            Picasso.get().load(rest.get(0).getUrl()).into(imageView, new ImageLoadCallback(holder, rest, imageView, kind));
        }
    }
}
