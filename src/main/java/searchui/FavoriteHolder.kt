package searchui

import android.os.Bundle
import com.galtevia.data.Spot

/**
 * The spot a search screen is opened with, read from its arguments under "spot" (null for none).
 */
class FavoriteHolder(val spot: Spot?) {
    companion object {
        @JvmStatic
        fun get(bundle: Bundle): FavoriteHolder {
            @Suppress("DEPRECATION")
            return FavoriteHolder(bundle.getSerializable("spot") as Spot?)
        }
    }
}
