/*
 * Drives a RecyclerView list of alert configurations followed by one trailing info row.
 * onCreateViewHolder inflates either the info layout or an alert row and wires click, long-click
 * and touch handlers into the holder. onBindViewHolder fills each alert row from its AlertConfig:
 * spot name, forecast source, wind speed range and direction sectors. The editing flag switches
 * every row between play/pause controls and grab/delete controls. The touch helper created in the
 * constructor is attached to the same RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;

import java.util.ArrayList;
import java.util.Locale;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.data.ForecastModel;

import callbacks.AlertConfigCallback;

public final class WindAlertConfigAdapter extends AlertListAdapterBase {
    public final UnitFormatter timeFormatter;
    public final Context context;
    public final ItemTouchHelper itemTouchHelper;

    public ArrayList items;
    /**
     * Read on each bind, so a change shows only on rows that are bound again afterwards.
     */
    public boolean editing;
    public AlertConfigCallback swipeCallback;
    public View.OnClickListener itemClickListener;
    public TaggedDispatcher selectionListener;

    public WindAlertConfigAdapter(Context context, RecyclerView recyclerView, WindDataSource dataSource) {
        super();
        // Fails fast on a null RecyclerView before the touch helper is attached to it.
        recyclerView.getClass();  // null check
        this.context = context;
        this.timeFormatter = new UnitFormatter(context, dataSource);
        this.items = new ArrayList();
        // Touch helper for the list rows, attached to the hosting RecyclerView.
        this.itemTouchHelper =
                new ItemTouchHelper(new ItemDragCallback(this, (byte) 0));
        this.itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int getItemCount() {
        // An empty list shows nothing, not even the info row. With three alerts the count is 4,
        // and position 3 is the info row.
        return this.items.isEmpty() ? 0 : this.items.size() + 1; // one extra row for the info item
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase recyclerViewHolderBase, int position) {
        AlertConfigViewHolder viewHolder = (AlertConfigViewHolder) recyclerViewHolderBase;
        // Skips NO_POSITION and the info row at position items.size(), whose holder is created
        // without the alert views.
        if (position != RecyclerView.NO_POSITION && position < this.items.size()) {
            Context context = this.context;
            AlertConfig alertConfigItem = (AlertConfig) this.items.get(position);

            Spot spot = alertConfigItem.getSpot();
            if (spot != null) {
                if (viewHolder.label != null) {
                    viewHolder.label.setText(spot.getName());
                }
            }
            // Content of any other type becomes null here and takes the unknown-type branch below.
            WindFCAlertConfigContent windFilter = alertConfigItem.getAlertConfigContent() instanceof WindFCAlertConfigContent ? (WindFCAlertConfigContent) alertConfigItem.getAlertConfigContent() : null;
            if (windFilter instanceof WindFCAlertConfigContent) {
                int minSpeed = windFilter.getWindspeedFrom(), maxSpeed = windFilter.getWindspeedTo();
                UnitFormatter timeFormatter = this.timeFormatter;
                timeFormatter.getClass();
                Locale locale = Locale.getDefault();
                // Both bounds go through the same speed formatter and are joined as "from - to" in
                // the device's default locale.
                String speedRange = String.format(locale, "%s - %s",
                        timeFormatter.formatSpeedOrInfinity(minSpeed),
                        timeFormatter.formatSpeedOrInfinity(maxSpeed));

                if (viewHolder.sublabel1 != null) {
                    // Only the GFS model gets the generic forecast string; every other source,
                    // including null, is labelled as superforecast.
                    viewHolder.sublabel1.setText(context.getString(
                            (alertConfigItem.getSource() == ForecastModel.GFS) ? (R.string.generic_forecast) : (R.string.generic_superforecast)
                    ));
                }
                if (viewHolder.sublabel2 != null) {
                    viewHolder.sublabel2.setText(speedRange);
                }
                if (viewHolder.windSectionSelector != null)  {
                    viewHolder.windSectionSelector.setSelectedSectors(windFilter.getDirections());
                }
                if (viewHolder.windSectionSelector != null) {
                    // Setting VISIBLE again matters because a recycled holder may still carry
                    // INVISIBLE from an unknown-type row.
                    viewHolder.windSectionSelector.setVisibility(View.VISIBLE);
                }
            }
            else {
                if (viewHolder.sublabel1 != null) {
                    viewHolder.sublabel1.setText(context.getString(R.string.wind_alert_config_unknown_type_label));
                }
                if (viewHolder.sublabel2 != null) {
                    // Cleared so that a recycled holder does not keep a speed range from an
                    // earlier wind row.
                    viewHolder.sublabel2.setText("");
                }
                if (viewHolder.windSectionSelector != null) {
                    // INVISIBLE rather than GONE keeps the selector's space in the row layout.
                    viewHolder.windSectionSelector.setVisibility(View.INVISIBLE);
                }
            }

            if (viewHolder.playPauseButton != null) {
                // The button is selected when the alert is inactive, the same condition that shows
                // the paused label below.
                viewHolder.playPauseButton.setSelected(!alertConfigItem.getActive());
            }
            if (viewHolder.playPauseButton != null) {
                // Editing hides play/pause and shows the grab handle and the delete button;
                // outside editing the three swap.
                viewHolder.playPauseButton.setVisibility(this.editing ? View.GONE : View.VISIBLE);
            }
            if (viewHolder.grabSign != null) {
                viewHolder.grabSign.setVisibility(this.editing ? View.VISIBLE : View.GONE);
            }
            if (viewHolder.deleteButton != null) {
                viewHolder.deleteButton.setVisibility(this.editing ? View.VISIBLE : View.GONE);
            }
            if (viewHolder.pausedLabel != null) {
                viewHolder.pausedLabel.setVisibility(alertConfigItem.getActive() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position just past the last alert is type 1. Because getItemCount returns 0 for
        // an empty list, that position exists only when there are alerts.
        return (position == this.items.size()) ? 1 : 0;
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context ctx = this.context;
        // View type 1 is the info item after the last alert.
        if (viewType == 1) {
            // Only the info text gets a listener. The holder's alert view fields are not assigned
            // here, and binding skips this position.
            View view = LayoutInflater.from(ctx).inflate(R.layout.listitem_windalert_config_info, viewGroup, false);
            AlertConfigViewHolder viewHolder = new AlertConfigViewHolder(view);
            TextView textView = view.findViewById(R.id.textview_windalert_config_info);
            if (textView != null) {
                textView.setOnClickListener(new ClickDispatcher(this, (byte) 2));
            }
            return viewHolder;
        }
        else {
            // Inflated without attaching, so RecyclerView adds the row itself while still using
            // the parent's layout params.
            View view = LayoutInflater.from(ctx).inflate(R.layout.listitem_windalert_config, viewGroup, false);
            AlertConfigViewHolder viewHolder = new AlertConfigViewHolder(view);
            // Any id missing from the layout leaves its field null; every use of these fields in
            // binding and below is null-checked.
            viewHolder.label = view.findViewById(R.id.textview_windalert_listitem_label);
            viewHolder.sublabel1 = view.findViewById(R.id.textview_windalert_listitem_sublabel1);
            viewHolder.sublabel2 = view.findViewById(R.id.textview_windalert_listitem_sublabel2);
            viewHolder.playPauseButton = view.findViewById(R.id.imageview_windalert_listitem_playpausebutton);
            viewHolder.grabSign = view.findViewById(R.id.grab_sign_image_view);
            viewHolder.deleteButton = view.findViewById(R.id.imagebutton_windalert_config_delete);
            viewHolder.pausedLabel = view.findViewById(R.id.textview_windalert_listitem_paused);
            viewHolder.windSectionSelector = view.findViewById(R.id.windsectionselector_windalert_listitem);

            // Row click, play/pause and delete all use ItemClickHandler, told apart by the bytes
            // 0, 1 and 2, and each one is given both the holder and this adapter.
            view.setOnClickListener(new ItemClickHandler(viewHolder, this, (byte) 0));
            view.setOnLongClickListener(new LongClickHandler(viewHolder, this, (byte) 0));
            if (viewHolder.playPauseButton != null) {
                viewHolder.playPauseButton.setOnClickListener(new ItemClickHandler(viewHolder, this, (byte) 1));
            }
            if (viewHolder.deleteButton != null) {
                viewHolder.deleteButton.setOnClickListener(new ItemClickHandler(viewHolder, this, (byte) 2));
            }
            if (viewHolder.grabSign != null) {
                viewHolder.grabSign.setOnTouchListener(new GrabTouchHandler(this, viewHolder, (byte) 0));
            }

            return viewHolder;
        }
    }
}
