package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.forecast.ForecastListAdapter;

/**
 * Base of the Java forecast list's row holders (ForecastHourViewHolder): a holder binds the row
 * item of its position, one of the forecast list's items (day header, hour, update info).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows item in this row; the adapter calls it for the row's position. */
    public abstract void bind(ForecastListAdapter.ListItem item);
}
