/*
 * Shows a list of items as padded, full-width text rows. setItems replaces the list and redraws
 * every row, and each bound row shows its item's string form. Each row view gets its click
 * listener once, when its holder is created, and that listener is built from the holder and this
 * adapter.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices, one text row each. A tapped row's item goes to selectionSubject
 * (DispatchingClickListener kind 3).
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
    public final ArrayList items = new ArrayList();
    public final ItemSubject selectionSubject = new ItemSubject();

    public void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Sixteen dp in pixels, truncated: at density 2.625, 16 × 2.625 = 42 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChoiceViewHolder holder = new ChoiceViewHolder(textView);
        textView.setOnClickListener(new DispatchingClickListener(holder, this, (byte) 3));
        return holder;
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        // String.valueOf shows a null item as the text "null".
        holder.bindText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
