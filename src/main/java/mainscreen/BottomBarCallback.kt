package mainscreen

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.galtevia.main.ActivityMain
import utilities.CallbackReference

/**
 * For the bottom bar: keeps it above the system navigation bar. As the receiver of the licence
 * check: a refused licence is reported, and the check's own chain decides what the app does.
 */
class BottomBarCallback(private val activity: ActivityMain) : OnApplyWindowInsetsListener, CallbackReference.Receiver {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        return insets
    }

    override fun onResult(code: Int) {
        activity.analyticsService.logEvent(
            if (code == license.LicenseCheckManager.LICENSED) "license_check_licensed" else "license_check_not_licensed"
        )
    }
}
