package app.dispatch4

import android.view.View
import com.galtevia.data.ApiResult
import com.galtevia.data.Spot
import com.galtevia.favorites.FragmentChooseHomeSpot
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind 5: the favorites' spots for [FragmentChooseHomeSpot], in the order of [spotIds] (a spot that
 * did not load shows without a name); [superForecastOnly] keeps the spots with a superforecast.
 */
class FavoriteListObserver(
    private val spotIds: List<String>,
    private val fragment: FragmentChooseHomeSpot,
    private val kind: Int,
    private val superForecastOnly: Boolean,
) : Consumer<ApiResult<Collection<Spot>>> {
    override fun accept(result: ApiResult<Collection<Spot>>) {
        val loaded = result.data?.associateBy { it.spotId } ?: emptyMap()
        val spots = spotIds.map { loaded[it] ?: Spot(it, "") }
            .filter { !superForecastOnly || it.features.hasSuperForecast }
        fragment.listAdapter.setSpots(spots)
        fragment.listAdapter.notifyDataSetChanged()
        fragment.emptyView?.visibility = if (spots.isEmpty()) View.VISIBLE else View.GONE
        fragment.recyclerView.visibility = if (spots.isEmpty()) View.GONE else View.VISIBLE
    }
}
