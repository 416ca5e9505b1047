/*
 * Turns an autocomplete result into a flat list of typed rows and draws each row by its type.
 * setResults rebuilds the rows and also stores two flags that binding reads later: whether map
 * buttons may show, and whether filters are active. Clicks and drag starts are pushed onto
 * PublishSubjects, so subscribers only get events that happen after they subscribe. The scroll
 * listener is registered only while the adapter is attached to a RecyclerView.
 */
package searchui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R
import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.data.Position
import com.galtevia.data.Region
import com.galtevia.data.Spot
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

/**
 * The list of the search screen. Without a search (empty pattern) it lists the given spots. A
 * search without a match shows the empty state, whose text tells whether filters are active.
 * Otherwise it lists the matching places (countries and regions) and spots. Clicks are published
 * on the subjects below.
 */
class SearchResultAdapter(
    private val context: Context,
    private val activity: Context,
    private val spotService: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val spotClicks: PublishSubject<Spot> = PublishSubject.create()
    val locationClicks: PublishSubject<Position> = PublishSubject.create()
    val showOnMapClicks: PublishSubject<Spot> = PublishSubject.create()
    val clearClicks: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits once each time a drag begins, not for every scroll step or fling.
     */
    val scrollEvents: PublishSubject<Unit> = PublishSubject.create()

    /** One row: a header text, a place, a spot, or the empty state. */
    class Item(val type: Int, val text: String?, val region: Region?, val spot: Spot?)

    var items: List<Item> = emptyList()
        private set

    /**
     * Copied from playServicesAvailable on each setResults and read when spot rows are bound.
     */
    private var showMapButton = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollEvents.onNext(Unit)
            }
        }
    }

    /**
     * Example: pattern "br" matching 1 country, 2 regions and 3 spots gives header, 3 place rows,
     * header, 3 spot rows, which is 8 rows. An empty pattern with no spots gives no rows at all.
     */
    fun setResults(result: AutoCompleteSearchResult, spots: List<Spot>, playServicesAvailable: Boolean, filterActive: Boolean) {
        showMapButton = playServicesAvailable
        val rows = ArrayList<Item>()
        // An empty pattern means no search is running, so the result's lists are not read.
        if (result.pattern.isEmpty()) {
            if (spots.isNotEmpty()) {
                rows.add(Item(TYPE_HEADER, activity.getString(R.string.search_list_header_my_spots), null, null))
                spots.mapTo(rows) { Item(TYPE_SPOT, null, null, it) }
            }
        } else if (result.isEmpty) {
            rows.add(Item(TYPE_EMPTY, null, null, null))
            // filterActive is written only here; the other branches keep the old value, which only
            // the empty-state row reads.
            this.filterActive = filterActive
        } else {
            // Countries come before regions, and both become place rows.
            val places = result.countries + result.regions
            if (places.isNotEmpty()) {
                rows.add(Item(TYPE_HEADER, activity.getString(R.string.search_list_header_places), null, null))
                places.mapTo(rows) { Item(TYPE_PLACE, null, it, null) }
            }
            if (result.spots.isNotEmpty()) {
                rows.add(Item(TYPE_HEADER, activity.getString(R.string.search_list_header_spots), null, null))
                result.spots.mapTo(rows) { Item(TYPE_SPOT, null, null, it) }
            }
        }
        items = rows
        notifyDataSetChanged()
    }

    private var filterActive = false

    override fun getItemCount() = items.size

    /**
     * The row type is the view type, so onCreateViewHolder can pick a layout per kind of row.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Adding the listener here and removing it on detach ties it to the lists that show this
        // adapter.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Places and spots share one layout; binding hides the map button for places.
        val layout = when (viewType) {
            TYPE_HEADER -> R.layout.listitem_search_header
            TYPE_EMPTY -> R.layout.layout_search_empty_state
            else -> R.layout.listitem_search_spot
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.type) {
            // The header layout's root must itself be a TextView for this cast to work.
            TYPE_HEADER -> (view as TextView).text = item.text
            TYPE_EMPTY -> {
                view.requireViewById<TextView>(R.id.textview_empty_state_header).setText(R.string.empty_search_results_title)
                view.requireViewById<TextView>(R.id.textview_empty_state_info).setText(
                    if (filterActive) R.string.empty_search_results_filter_hint else R.string.empty_search_results_hint
                )
                val button = view.requireViewById<Button>(R.id.button_empty_state_retry)
                button.setText(R.string.search_clear)
                button.setOnClickListener { clearClicks.onNext(Unit) }
            }
            TYPE_PLACE -> {
                // setResults always fills region for place rows, so this cannot be null.
                val region = item.region!!
                view.requireViewById<TextView>(R.id.textview_search_item_title).text = region.name
                view.requireViewById<TextView>(R.id.textview_search_item_subtitle).text =
                    context.resources.getQuantityString(R.plurals.search_list_item_spot_count, region.spotCount, region.spotCount)
                // This is set explicitly because a recycled view may have shown the button for a
                // spot.
                view.requireViewById<View>(R.id.button_search_item_map).visibility = View.GONE
                view.setOnClickListener { locationClicks.onNext(region.position) }
            }
            else -> {
                val spot = item.spot!!
                view.requireViewById<TextView>(R.id.textview_search_item_title).text = spot.name
                view.requireViewById<TextView>(R.id.textview_search_item_subtitle).text = subtitle(spot)
                val mapButton = view.requireViewById<View>(R.id.button_search_item_map)
                // Showing a spot on the map needs a position and the map's services.
                mapButton.visibility = if (showMapButton && spot.position != null) View.VISIBLE else View.GONE
                mapButton.setOnClickListener { showOnMapClicks.onNext(spot) }
                view.setOnClickListener { spotClicks.onNext(spot) }
            }
        }
    }

    /**
     * "Spot in region, country"; places and weather stations get their own wording. The region is
     * named only when it differs from the country.
     */
    private fun subtitle(spot: Spot): String {
        // Example: country "France" and region "Bretagne" give "Bretagne, France". Region "France"
        // gives just "France". A blank country gives "" whatever the region.
        val country = spot.country
        if (country.isNullOrBlank()) {
            return ""
        }
        val region = spot.region
        val location = if (region != null && region.isNotBlank() && region != country) "$region, $country" else country
        // A city check wins over a report, so a city with a report gets the place wording.
        val format = when {
            spot.features.isSomeCity -> R.string.search_list_item_place_subtitle
            spot.features.hasReport -> R.string.search_list_item_weather_station_subtitle
            else -> R.string.search_list_item_spot_subtitle
        }
        return String.format(Locale.getDefault(), activity.getString(format), location)
    }

    companion object {
        /**
         * These constants are the view types returned by getItemViewType.
         */
        const val TYPE_SPOT = 0
        const val TYPE_PLACE = 1
        const val TYPE_HEADER = 2
        const val TYPE_EMPTY = 3
    }
}
