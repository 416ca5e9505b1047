/*
 * Binds alert configs to list rows, showing the spot name, the forecast label, the wind speed
 * range and the paused state, and passes row clicks to the callback. The list is changed in place
 * while dragging: each move step swaps two neighbours, and when the drag ends a copy of the new
 * order goes to orderChangedListener. Dragging starts only from a row's grab handle, never from a
 * long press. Setting editing changes which controls rows show; it takes effect only when rows are
 * bound again.
 */
package alertconfig

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callbacks.AlertConfigCallback
import com.galtevia.data.ForecastModel
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.data.alertconfig.WindFCAlertConfigContent
import com.studioeleven.galtevia.R
import unnamed.UnitFormatter
import unnamed.WindDataSource
import java.util.Collections
import java.util.Locale

/**
 * The rows of the alert config list: spot, forecast model, wind speed range, paused state. A tap
 * opens the config, a long tap starts the edit mode; in edit mode the rows show a delete button
 * and a handle that drags them to another place ([orderChangedListener] gets the new order).
 */
class AlertConfigAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    dataSource: WindDataSource,
) : RecyclerView.Adapter<AlertConfigAdapter.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder and in the click handlers, and reordered in place
     * during drags.
     */
    var items: MutableList<AlertConfig> = ArrayList()
    var callback: AlertConfigCallback<AlertConfig>? = null
    var orderChangedListener: ((List<AlertConfig>) -> Unit)? = null
    /**
     * Read only while binding. Callers must request a rebind after changing it.
     */
    var editing = false

    private val unitFormatter = UnitFormatter(context, dataSource)
    /**
     * Drags may move only up or down, and swipe directions are 0. Long-press dragging is off
     * because a long press goes to onItemLongClicked.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            // Each step moves a row by one slot. Dragging row 0 to slot 2 swaps 0 and 1, then 1
            // and 2, leaving the items in order B, C, A.
            Collections.swap(items, from.bindingAdapterPosition, to.bindingAdapterPosition)
            notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(rv, viewHolder)
            // Runs once the drag is released, and gets a copy, so the listener cannot change the
            // adapter's list.
            orderChangedListener?.invoke(ArrayList(items))
        }
    })

    init {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.textview_windalert_listitem_label)
        val sublabel1: TextView = view.findViewById(R.id.textview_windalert_listitem_sublabel1)
        val sublabel2: TextView = view.findViewById(R.id.textview_windalert_listitem_sublabel2)
        val playPauseButton: View = view.findViewById(R.id.imageview_windalert_listitem_playpausebutton)
        val grabSign: View = view.findViewById(R.id.grab_sign_image_view)
        val deleteButton: View = view.findViewById(R.id.imagebutton_windalert_config_delete)
        val pausedLabel: View = view.findViewById(R.id.textview_windalert_listitem_paused)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.listitem_windalert_config, parent, false)
        val holder = ViewHolder(view)
        // Looks up the item at the time of the click, so a moved or recycled row reports its
        // current item. NO_POSITION (-1) gives null, and the click is ignored.
        fun item(): AlertConfig? = items.getOrNull(holder.bindingAdapterPosition)
        view.setOnClickListener { item()?.let { callback?.onItemClicked(it, emptyMap<Any, Any>()) } }
        view.setOnLongClickListener { item()?.let { callback?.onItemLongClicked(it) }; true }
        holder.playPauseButton.setOnClickListener { item()?.let { callback?.onItemActiveToggled(it) } }
        holder.deleteButton.setOnClickListener { item()?.let { callback?.onItemDeleted(it) } }
        holder.grabSign.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper.startDrag(holder)
            false
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = items[position]
        holder.label.text = config.spot?.name ?: ""
        val content = config.alertConfigContent
        if (content is WindFCAlertConfigContent) {
            holder.sublabel1.text = context.getString(
                if (config.source == ForecastModel.GFS) R.string.generic_forecast else R.string.generic_superforecast)
            holder.sublabel2.text = String.format(Locale.getDefault(), "%s - %s",
                unitFormatter.formatSpeedOrInfinity(content.windspeedFrom), unitFormatter.formatSpeedOrInfinity(content.windspeedTo))
        } else {
            holder.sublabel1.text = context.getString(R.string.wind_alert_config_unknown_type_label)
            holder.sublabel2.text = ""
        }
        // a paused alert shows the button selected
        holder.playPauseButton.isSelected = !config.active
        // In edit mode, rows swap the play/pause button for the drag handle and the delete button.
        holder.playPauseButton.visibility = if (editing) View.GONE else View.VISIBLE
        holder.grabSign.visibility = if (editing) View.VISIBLE else View.GONE
        holder.deleteButton.visibility = if (editing) View.VISIBLE else View.GONE
        // Tied to the config state, not to edit mode, so paused rows show the label in both modes.
        holder.pausedLabel.visibility = if (config.active) View.GONE else View.VISIBLE
    }
}
