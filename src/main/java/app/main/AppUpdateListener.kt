/*
 * Takes the store's update info and, when an update is available and may be installed as flexible,
 * starts the flexible update flow through the holder's launcher. The holder's source must be the
 * AppUpdateManager, or the cast fails.
 */
package app.main

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import utilities.ComponentHolder

/** Starts the store's flexible update flow ([kind] 1) when the store has an update the app may take that way. */
class AppUpdateListener(private val holder: ComponentHolder, private val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Without a launcher in the holder, nothing starts, whatever the update info says.
        val launcher = holder.handle ?: return
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            (holder.source as AppUpdateManager).startUpdateFlowForResult(
                info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        }
    }
}
