package galtevia.dispatch

import androidx.navigation.fragment.NavHostFragment
import com.galtevia.data.Spot
import com.galtevia.favorites.FragmentChooseHomeSpot
import com.galtevia.favorites.FragmentChooseHomeSpotDirections
import io.reactivex.rxjava3.functions.Consumer

/** kind 10: a favorite tapped on [FragmentChooseHomeSpot] goes on to choosing its forecast model. */
class TaggedHandler(private val fragment: FragmentChooseHomeSpot, private val kind: Int) : Consumer<Spot> {
    override fun accept(spot: Spot) {
        NavHostFragment.findNavController(fragment)
            .navigate(FragmentChooseHomeSpotDirections.actionFragmentChooseHomeSpotToFragmentChooseHomeSpotModel(spot))
    }
}
