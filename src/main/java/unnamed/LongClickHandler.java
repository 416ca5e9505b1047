package unnamed;

import android.view.View;

import app.alertconfig.listeners.AlertConfigActionModeCallback;
import app.base.GalteviaBaseActivity;
import com.galtevia.favorites.FavoritesActionModeCallback;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.forecast.ForecastListAdapter;
import com.galtevia.forecast.ForecastRowListener;
import com.galtevia.windalertconfig.FragmentAlertConfigList;

/**
 * The kind decides what first and second hold. For 0 it is an alert-config holder and adapter, for
 * 1 a favorites adapter and holder, and for anything else the forecast list's row listener and
 * the hour item. The casts fail if the pair doesn't match the kind.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object first, second;
    public final byte kind;

    public LongClickHandler(Object x, Object y, byte z) {
        this.kind = z;
        this.first = x;
        this.second = y;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean result;
        switch(this.kind) {
            case 0: {
                AlertConfigViewHolder holder = (AlertConfigViewHolder) this.first;
                WindAlertConfigAdapter adapter = (WindAlertConfigAdapter) this.second;
                int pos = holder.getItemPosition();
                // In edit mode, or at position -1, or past the end of the item list, the long
                // click is left unconsumed. Otherwise it is consumed even when no selection
                // listener is set.
                if (!adapter.editing && pos != -1 && pos < adapter.items.size()) {
                    TaggedDispatcher listener = adapter.selectionListener;
                    if (listener != null) {
                        FragmentAlertConfigList fragment = (FragmentAlertConfigList) listener.target;
                        GalteviaBaseActivity activity = fragment.requireActivityHolder();
                        AlertConfigActionModeCallback task = new AlertConfigActionModeCallback(activity, fragment);
                        // Each started edit mode replaces the fragment's actionMode reference.
                        fragment.setActionMode(activity.getDelegate().startSupportActionMode(task));
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                FavoritesAdapter fa = (FavoritesAdapter) this.first;
                FavoritesViewHolder fvh = (FavoritesViewHolder) this.second;
                if (!fa.editMode) {
                    int pos = fvh.getItemPosition();
                    if (pos != -1 && pos < fa.items.size()) {
                        // Only the pressed row is refreshed, before the fragment task is
                        // scheduled.
                        fa.notifyItemRangeChanged(pos, 1, null);
                        FragmentFavorites fragment = fa.favoritesFragment;
                        GalteviaBaseActivity activity = (GalteviaBaseActivity) fragment.requireActivity();
                        FavoritesActionModeCallback task = new FavoritesActionModeCallback(activity, fragment, 6);
                        fragment.setActionMode(activity.getDelegate().startSupportActionMode(task));
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }
                result = false;
                return result;
            }
        }

        // Any other kind: a long press on a forecast hour opens the map at that hour, as a tap on
        // the built forecast list's row does.
        ForecastRowListener listener = (ForecastRowListener) this.first;
        listener.onRowClick((ForecastListAdapter.ForecastListItem) this.second);

        // A long press on a forecast hour is always consumed.
        return true;
    }
}
