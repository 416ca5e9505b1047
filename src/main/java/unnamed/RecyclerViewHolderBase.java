package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the favorites list's row holders. */
public abstract class RecyclerViewHolderBase extends RecyclerView.ViewHolder {
    public RecyclerViewHolderBase(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter, or -1 (RecyclerView.NO_POSITION) while it has none. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
