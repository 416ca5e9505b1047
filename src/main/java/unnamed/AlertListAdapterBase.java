package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the list adapters whose rows are {@link RecyclerViewHolderBase}s. */
public abstract class AlertListAdapterBase extends RecyclerView.Adapter<RecyclerViewHolderBase> {
}
