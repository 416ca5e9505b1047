package unnamed;

import android.view.View;

import com.galtevia.data.alertconfig.AlertConfig;

import java.util.Collections;

import callbacks.AlertConfigCallback;

/**
 * A tap on a wind alert row (WindAlertConfigAdapter), handed to the adapter's row callback with
 * the row's alert: kind 0 the row itself (opens the alert), 1 its play/pause button, 2 its delete
 * button. Taps on a row without a position, or with no callback set, do nothing.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final AlertConfigViewHolder holder;
    public final WindAlertConfigAdapter adapter;
    public final byte kind;

    public ItemClickHandler(AlertConfigViewHolder holder, WindAlertConfigAdapter adapter, byte kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getItemPosition();
        AlertConfigCallback callback = adapter.swipeCallback;
        if (callback == null || position < 0 || position >= adapter.items.size()) {
            return;
        }
        AlertConfig item = (AlertConfig) adapter.items.get(position);
        switch (kind) {
            case 1:
                callback.onItemActiveToggled(item);
                break;
            case 2:
                callback.onItemDeleted(item);
                break;
            default:
                callback.onItemClicked(item, Collections.emptyMap());
                break;
        }
    }
}
