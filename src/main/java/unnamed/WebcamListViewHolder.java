package unnamed;

import android.view.View;

/** A row holder of the webcams list; onReset lets go of what the row showed before it is reused. */
public abstract class WebcamListViewHolder extends RecyclerViewHolderBase {
    public WebcamListViewHolder(View itemView) {
        super(itemView);
    }

    public void onReset() {
    }
}
