/*
 * Builds navigation directions from the home-spot chooser to the forecast model chooser, with the
 * chosen spot as the "spot" argument. The private constructor leaves the companion factory as the
 * only way to get an action.
 */
package com.galtevia.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galtevia.R
import com.galtevia.data.Spot
import java.io.Serializable

class FragmentChooseHomeSpotDirections private constructor() {
    private data class ActionFragmentChooseHomeSpotToFragmentChooseHomeSpotModel(val spot: Spot) : NavDirections {
        override val actionId: Int = R.id.action_fragment_choose_home_spot_to_fragment_choose_home_spot_model

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Spot is stored as Parcelable if it implements it, otherwise as Serializable. If
                // it is neither, every read of arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Spot::class.java)) {
                    result.putParcelable("spot", this.spot as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Spot::class.java)) {
                    result.putSerializable("spot", this.spot as Serializable)
                } else {
                    throw UnsupportedOperationException(Spot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFragmentChooseHomeSpotToFragmentChooseHomeSpotModel(spot: Spot): NavDirections =
            ActionFragmentChooseHomeSpotToFragmentChooseHomeSpotModel(spot)
    }
}
