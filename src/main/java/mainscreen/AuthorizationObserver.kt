package mainscreen

import com.galtevia.main.ActivityMain
import io.reactivex.rxjava3.functions.Consumer

/**
 * Follows an authorization of the user (Plus or wind alerts): every change refreshes the badges of
 * the bar.
 */
class AuthorizationObserver(private val activity: ActivityMain) : Consumer<Boolean> {
    override fun accept(authorized: Boolean) {
        activity.updateBadges()
    }
}
