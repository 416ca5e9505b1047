/*
 * Adapter over the caller-filled items list: each row shows a model's name, and a row whose item
 * is disabled is faded and ignores taps. Tapping an enabled row stores its item in selected and
 * hands it to onItemSelectedListener. Changes to items are shown only after the caller notifies
 * the adapter.
 */
package app.widget2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R

/**
 * The forecast models to choose from, one row each (its name; a model the user may not choose is
 * greyed and not clickable). [showSelection] marks the chosen row.
 */
class ItemListModel(private val context: Context, private val showSelection: Boolean) :
    RecyclerView.Adapter<ItemListModel.ViewHolder>() {
    val items: MutableList<ForecastModelSettings> = ArrayList()
    /**
     * Matched by data-class equality, so an equal copy of an item also counts as chosen.
     */
    var selected: ForecastModelSettings? = null
    var onItemSelectedListener: ((ForecastModelSettings) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textview_choose_favorite_name)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_choose_favorite, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.forecastModel.name
        holder.name.isEnabled = item.isEnabled
        holder.name.alpha = if (item.isEnabled) 1f else 0.4f
        holder.itemView.isActivated = showSelection && item == selected
        // Holders are recycled, so a disabled row gets a null listener to drop the one from its
        // earlier binding.
        holder.itemView.setOnClickListener(if (!item.isEnabled) null else View.OnClickListener {
            selected = item
            onItemSelectedListener?.invoke(item)
        })
    }
}
