package unnamed;

import android.view.View;

/** The header row of a distance group of the webcams list. */
public final class CategoryViewHolder extends WebcamListViewHolder {
    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
