package mainscreen

import com.galtevia.main.ActivityMain
import io.reactivex.rxjava3.functions.Consumer

/**
 * Follows an authorization of the user: [kind] 1 Plus, 0 wind alerts. Plus changes the badges of
 * the bar; for wind alerts the badges are shown only while the user can't use them.
 */
class AuthorizationObserver(private val activity: ActivityMain, private val kind: Int) : Consumer<Boolean> {
    override fun accept(authorized: Boolean) {
        if (kind == 1 || !authorized) activity.updateBadges()
    }
}
