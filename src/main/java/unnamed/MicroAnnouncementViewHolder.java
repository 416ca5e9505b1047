/*
 * Looks up the title, caption and two button views of a micro-announcement row once, so binding
 * code can reuse the final references.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.studioeleven.galtevia.R;

public final class MicroAnnouncementViewHolder extends RecyclerViewHolderBase {

    public final TextView titleView;
    public final TextView captionView;
    public final Button positiveButton;
    public final Button negativeButton;

    public MicroAnnouncementViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.textview_microannouncement_title);
        // Calling getClass dereferences the result, so a view missing from the layout throws a
        // NullPointerException at construction rather than later during binding.
        titleView.getClass();
        captionView = view.findViewById(R.id.textview_microannouncement_caption);
        captionView.getClass();
        positiveButton = view.findViewById(R.id.button_microannouncement_positive);
        positiveButton.getClass();
        negativeButton = view.findViewById(R.id.button_microannouncement_negative);
        negativeButton.getClass();
    }

}
