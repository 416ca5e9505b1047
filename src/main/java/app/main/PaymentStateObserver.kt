package app.main

import android.content.ComponentName
import android.content.pm.PackageManager
import com.galtevia.main.ActivityMain
import io.reactivex.rxjava3.functions.Consumer

/**
 * Follows the Plus purchase (its badges on the bottom bar) and switches the launcher aliases:
 * setComponentState(state, name) enables (1) or disables (2) the component [name] of this app.
 */
class PaymentStateObserver(private val activity: ActivityMain) : Consumer<Any> {
    override fun accept(state: Any) {
        activity.updateBadges()
    }

    fun setComponentState(state: Int, className: String) {
        val component = ComponentName(activity.packageName, className)
        val pm = activity.packageManager
        if (pm.getComponentEnabledSetting(component) != state) {
            pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
        }
    }
}
