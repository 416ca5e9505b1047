package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.galtevia.data.ImageData;
import com.squareup.picasso.Picasso;
import com.studioeleven.galtevia.R;

import java.util.List;

/** A webcam card of the webcams list: its picture, texts and share button; tracker logs the shares. */
public final class WebcamViewHolder extends WebcamListViewHolder {
    public final AnalyticsTracker tracker;

    public WebcamViewHolder(View itemView, AnalyticsTracker tracker) {
        super(itemView);
        this.tracker = tracker;
    }

    /** Shows the largest of the pictures (they come largest first); a failed one gives way to the next. */
    public void bindImages(List<ImageData> images) {
        ImageView picture = itemView.findViewById(R.id.webcam_card_image);
        if (images.isEmpty()) {
            picture.setImageDrawable(null);
            return;
        }
        Picasso.get().load(images.get(0).getUrl()).into(picture, new ImageLoadCallback(this, images, picture, (byte) 0));
    }

    @Override
    public void onReset() {
        ImageView picture = itemView.findViewById(R.id.webcam_card_image);
        Picasso.get().cancelRequest(picture);
        picture.setImageDrawable(null);
    }
}
