package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a popup menu list (layout listitem_map_menu_popup: icon, caption and check mark). */
public final class PopupMenuItemViewHolder extends RecyclerView.ViewHolder {

    public PopupMenuItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter, or -1 (RecyclerView.NO_POSITION) while it has none. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
