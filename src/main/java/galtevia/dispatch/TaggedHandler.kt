package galtevia.dispatch

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galtevia.billing.FragmentBillingChooseProduct
import com.galtevia.data.Spot
import com.galtevia.favorites.FragmentChooseHomeSpot
import com.galtevia.favorites.FragmentChooseHomeSpotDirections
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * kind 9: a tick of the carousel's timer on [FragmentBillingChooseProduct] becomes the position of
 * the next feature, round and round.
 * kind 10: a favorite tapped on [FragmentChooseHomeSpot] goes on to choosing its forecast model.
 */
class TaggedHandler(private val fragment: Fragment, private val kind: Int) : Consumer<Spot>, Function<Long, Int> {
    override fun accept(spot: Spot) {
        NavHostFragment.findNavController(fragment)
            .navigate(FragmentChooseHomeSpotDirections.actionFragmentChooseHomeSpotToFragmentChooseHomeSpotModel(spot))
    }

    override fun apply(tick: Long): Int {
        val count = (fragment as FragmentBillingChooseProduct).carouselRecyclerView?.adapter?.itemCount ?: 0
        return if (count > 0) ((tick + 1) % count).toInt() else 0
    }
}
