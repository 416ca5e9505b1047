/*
 * Shows a list of spots as callout cards. setSpots replaces the whole list and redraws every card.
 * Binding reads the card's spot by position and shows its name and a region-and-country subtitle.
 * A tap on a card hands that card's spot to the callback.
 */
package search.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R
import com.galtevia.data.Spot

/**
 * The spot callout carousel of the search map: one card per spot; a tap on a card hands its spot
 * to [onSpotClick].
 */
class SpotListAdapter(
    private val spotService: Any?,
    private val remoteConfigService: Any?,
    private val onSpotClick: (Spot) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var spots: List<Spot> = emptyList()
        private set

    fun setSpots(spots: List<Spot>) {
        // The list is copied, so later changes to the caller's list only show after another
        // setSpots call.
        this.spots = spots.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = spots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_search_callout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val spot = spots[position]
        holder.itemView.requireViewById<TextView>(R.id.textview_search_callout_title).text = spot.name
        // A region of "Bretagne" and a country of "France" give "Bretagne, France". If both are
        // the same, distinct keeps one. A null part is dropped, and both null give an empty text.
        holder.itemView.requireViewById<TextView>(R.id.textview_search_callout_subtitle).text =
            listOfNotNull(spot.region, spot.country).distinct().joinToString(", ")
        // The listener is set again on each bind, so a recycled card reports the spot it shows
        // now.
        holder.itemView.setOnClickListener { onSpotClick(spot) }
    }
}
