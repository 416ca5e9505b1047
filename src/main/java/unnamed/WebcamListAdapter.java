/*
 * Feeds a RecyclerView from webcam list items held in an AsyncListDiffer, so each count, id and
 * bind reads the differ's current list. Each item reports a view type that is also the layout
 * resource inflated in onCreateViewHolder, and that same value picks the holder class.
 * onBindViewHolder casts the holder to match the item's class and fills in a category heading,
 * webcam card, image pager or upsell prompt, and onViewRecycled resets each holder as it is
 * recycled.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.common.view.UpsellContentView;
import com.galtevia.data.ImageData;
import com.galtevia.data.WebcamInfo;
import com.galtevia.units.DistanceUnit;
import com.squareup.picasso.Picasso;

import io.getstream.photoview.PhotoView;

import java.util.ArrayList;

import androidx.recyclerview.widget.AsyncListDiffer;
import kotlin.collections.CollectionsKt;

public class WebcamListAdapter extends AlertListAdapterBase {
    /**
     * Passed on only to the WebcamViewHolder instances this adapter creates.
     */
    public final AnalyticsTracker host;
    /**
     * Built with this adapter as its update target, so list changes are sent to it.
     */
    public final AsyncListDiffer<WebcamListItem> differ;

    public WebcamListAdapter(AnalyticsTracker analyticsTracker) {
        this.host = analyticsTracker;
        this.differ = new AsyncListDiffer<>(this, new ListConfig((byte) 0));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the item's int hashCode widened to long, so equal items share an id and
        // unrelated items can collide.
        return this.differ.getCurrentList().get(position).hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // The value is a layout resource id, which onCreateViewHolder uses directly.
        return ((WebcamListItem) this.differ.getCurrentList().get(position)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase viewHolder, int position) {
        WebcamListItem itemAt = (WebcamListItem) this.differ.getCurrentList().get(position);
        // The holder cast relies on onCreateViewHolder having built the matching holder for this
        // item's view type.
        if (itemAt instanceof NearbyCategoryItem) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) viewHolder;
            NearbyCategoryItem categoryItem = (NearbyCategoryItem) itemAt;
            View itemView = categoryHolder.itemView;
            UnitFormatter labelProvider = categoryItem.labelProvider;
            Context context = labelProvider.context;
            DistanceUnit distanceUnit = labelProvider.distanceUnit;
            String label = itemView.getContext().getString(R.string.webcams_within_label,
                    NorteVioFunctions.formatDistance(context, categoryItem.category.radius, distanceUnit, true));
            ((TextView) itemView.findViewById(R.id.webcams_category_text)).setText(label);
            return;
        }
        if (itemAt instanceof WebcamItem) {
            WebcamViewHolder webcamHolder = (WebcamViewHolder) viewHolder;
            WebcamItem webcamItem = (WebcamItem) itemAt;
            View itemView = webcamHolder.itemView;
            itemView.setOnClickListener(new ItemClickListener(webcamItem, (byte) 28));
            TextView updatedText = (TextView) itemView.findViewById(R.id.webcam_updated_text);
            WebcamInfo webcam = webcamItem.webcam;
            if (webcam.getUpdatedMillis() != null) {
                updatedText.setVisibility(View.VISIBLE);
                Context context = itemView.getContext();
                long updatedAt = webcam.getUpdatedMillis();
                long now = System.currentTimeMillis();
                CharSequence relativeTime;
                // Updates younger than one minute read as "just now"
                if (now - updatedAt < 60000L) {
                    relativeTime = context.getString(R.string.generic_just_now_android);
                } else {
                    // Older updates get a DateUtils phrase with one-minute minimum resolution; an
                    // update five minutes old reads as a five-minute span.
                    relativeTime = DateUtils.getRelativeTimeSpanString(updatedAt, now, 60000L);
                }
                updatedText.setText(relativeTime);
            } else {
                // Holders are reused, so visibility is set on both branches to clear what an
                // earlier item left behind.
                updatedText.setVisibility(View.GONE);
            }
            TextView distanceText = (TextView) itemView.findViewById(R.id.webcam_distance_text);
            if (webcam.getDistance() != null) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(NorteVioFunctions.formatDistance(webcamItem.labelProvider.context,
                        (float) webcam.getDistance().doubleValue(), webcamItem.labelProvider.distanceUnit, false));
            } else {
                distanceText.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.webcam_name)).setText(webcam.getName());
            ((ImageView) itemView.findViewById(R.id.webcam_share))
                    .setOnClickListener(new ShareClickListener(webcamHolder, webcamItem, (byte) 18));
            // The card's pager receives only the webcam's filtered images.
            webcamHolder.bindImages(webcam.getFilteredImages());
            return;
        }
        if (itemAt instanceof WebcamImageItem) {
            ImageViewHolder imageHolder = (ImageViewHolder) viewHolder;
            WebcamImageItem imageItem = (WebcamImageItem) itemAt;
            imageHolder.item = imageItem;
            PhotoView photoView = (PhotoView) imageHolder.itemView.findViewById(R.id.webcam_image);
            photoView.setClipToOutline(true);
            photoView.setOnMatrixChangeListener(new MatrixChangeListener(photoView, (byte) 9));
            imageItem.photoView = photoView;
            ArrayList images = imageItem.info.getFilteredImages();
            ImageData firstImage = (ImageData) CollectionsKt.firstOrNull(images);
            // With no images, nothing is loaded into the photo view.
            if (firstImage == null) {
                return;
            }
            Picasso.get().load(firstImage.getUrl())
                    .into(photoView, new ImageLoadCallback(imageHolder, images, photoView, (byte) 0));
            return;
        }
        if (itemAt instanceof UpsellItem) {
            UpsellViewHolder upsellHolder = (UpsellViewHolder) viewHolder;
            UpsellItem upsellItem = (UpsellItem) itemAt;
            UpsellContentView upsellView = (UpsellContentView) upsellHolder.itemView
                    .findViewById(R.id.upsellcontentview_webcam_upsell);
            int webcamCount = upsellItem.webcamCount;
            // Below five webcams the title leaves out the count
            if (webcamCount < 5) {
                upsellView.getTitle().setText(upsellView.getContext().getText(R.string.spot_webcams_upsell_title));
            } else {
                // For example, seven webcams puts the number 7 into the title.
                String title = upsellView.getContext().getString(R.string.spot_webcams_upsell_title_num, Integer.valueOf(webcamCount));
                upsellView.getTitle().setText(title);
            }
            upsellView.getButton().setOnClickListener(new ItemClickListener(upsellItem, (byte) 1));
            return;
        }
        // Any item type other than the four handled above ends in ErrorReporter.unreachable.
        ErrorReporter.unreachable();
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context but not attached, since the
        // RecyclerView attaches it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.listitem_webcams_card) {
            return new WebcamViewHolder(inflate, this.host);
        } else if (viewType == R.layout.listitem_webcams_category) {
            return new CategoryViewHolder(inflate);
        } else if (viewType == R.layout.listitem_webcams_viewpager) {
            return new ImageViewHolder(inflate);
        } else if (viewType == R.layout.listitem_webcams_upsell) {
            return new UpsellViewHolder(inflate);
        } else {
            // Any view type outside these four layouts throws.
            throw new IllegalArgumentException("Unexpected view type");
        }
    }

    @Override
    public final void onViewRecycled(RecyclerViewHolderBase viewHolder) {
        ((WebcamListViewHolder) viewHolder).onReset();
    }
}
