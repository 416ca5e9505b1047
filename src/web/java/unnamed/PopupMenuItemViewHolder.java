package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a popup menu list (layout listitem_map_menu_popup: icon, caption and check mark). */
public final class PopupMenuItemViewHolder extends RecyclerView.ViewHolder {

    public PopupMenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
