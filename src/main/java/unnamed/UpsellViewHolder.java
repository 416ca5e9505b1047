package unnamed;

import android.view.View;

/** The upsell row of the webcams list. */
public final class UpsellViewHolder extends WebcamListViewHolder {
    public UpsellViewHolder(View itemView) {
        super(itemView);
    }
}
