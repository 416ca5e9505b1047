package mainscreen

import com.galtevia.main.ActivityMain
import io.reactivex.rxjava3.functions.Consumer

/**
 * Follows an authorization of the user: [kind] 1 Plus, 0 wind alerts. Every change of either
 * refreshes the badges of the bar.
 */
class AuthorizationObserver(private val activity: ActivityMain, private val kind: Int) : Consumer<Boolean> {
    override fun accept(authorized: Boolean) {
        activity.updateBadges()
    }
}
