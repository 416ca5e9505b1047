package unnamed;

import android.view.View;

import com.squareup.picasso.Picasso;

/** A page of the webcams pager; item is the picture it shows. */
public final class ImageViewHolder extends WebcamListViewHolder {
    public WebcamImageItem item;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onReset() {
        WebcamImageItem shown = item;
        if (shown != null && shown.photoView != null) {
            Picasso.get().cancelRequest(shown.photoView);
            shown.photoView.setImageDrawable(null);
        }
        item = null;
    }
}
