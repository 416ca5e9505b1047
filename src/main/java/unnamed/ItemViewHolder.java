package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the weather warnings list, bound to its list item.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ByteEnumBase item);

    /** The row's position in its adapter, or -1 (RecyclerView.NO_POSITION) while it has none. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
