package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * How the webcams list tells its rows apart (kind 0): the same webcam (or group, or upsell) is the
 * same row, and an equal row needs no new binding.
 */
public final class ListConfig extends DiffUtil.ItemCallback<WebcamListItem> {
    public final byte kind;

    public ListConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(WebcamListItem oldItem, WebcamListItem newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(WebcamListItem oldItem, WebcamListItem newItem) {
        return oldItem.equals(newItem);
    }
}
