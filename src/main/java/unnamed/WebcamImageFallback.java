package unnamed;

import android.view.View;

import com.galtevia.data.ImageData;
import com.squareup.picasso.Callback;

import io.getstream.photoview.PhotoView;

import java.util.List;

/**
 * Picasso's answer for a webcam picture of the detail sheet. The pictures come largest first: when
 * one cannot be loaded, the next smaller one is sized and loaded in its place.
 */
public final class WebcamImageFallback implements Callback {
    public final WebcamDetailFragment fragment;
    public final List<ImageData> images;
    public final View view;
    public final PhotoView photoView;

    public WebcamImageFallback(WebcamDetailFragment fragment, List<ImageData> images, View view, PhotoView photoView) {
        this.fragment = fragment;
        this.images = images;
        this.view = view;
        this.photoView = photoView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        if (fragment.isAdded() && images.size() > 1) {
            fragment.sizeAndLoadImage(images.subList(1, images.size()), view, photoView);
        }
    }
}
