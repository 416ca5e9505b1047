package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the favorites list's row holders. */
public abstract class RecyclerViewHolderBase extends RecyclerView.ViewHolder {
    public RecyclerViewHolderBase(View itemView) {
        super(itemView);
    }
}
