/*
 * Keeps the spot list, makes one row per spot showing its name, and emits the tapped row's spot on
 * a PublishSubject. Subscribers see only taps made after they subscribe.
 */
package app.alertconfig.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.data.Spot
import com.studioeleven.galtevia.R
import io.reactivex.rxjava3.subjects.PublishSubject

/** Rows of spots to pick from; a tapped spot is sent on [diffCallbackHolder]. */
class SpotSearchAdapter(private val context: Context) : RecyclerView.Adapter<SpotSearchAdapter.ViewHolder>() {
    val diffCallbackHolder: PublishSubject<Spot> = PublishSubject.create()
    private var spots: List<Spot> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textview_choose_favorite_name)
    }

    /**
     * Only swaps the list reference; rows redraw only when the adapter is notified.
     */
    fun setSpots(spots: List<Spot>) {
        this.spots = spots
    }

    override fun getItemCount(): Int = spots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_choose_favorite, parent, false))
        // The listener is set once per holder and reads the position at tap time, so it follows
        // rebinding.
        holder.itemView.setOnClickListener {
            // getOrNull skips a tap whose position is NO_POSITION (-1) or past the end of a
            // shortened list.
            spots.getOrNull(holder.bindingAdapterPosition)?.let { diffCallbackHolder.onNext(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = spots[position].name
    }
}
