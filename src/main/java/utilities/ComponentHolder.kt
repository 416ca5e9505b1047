package utilities

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** The store's in-app update client of an activity ([source]) and the launcher of its update flow ([handle]). */
class ComponentHolder(val activity: Activity) {
    val source: Any = AppUpdateManagerFactory.create(activity)
    var handle: ActivityResultLauncher<IntentSenderRequest>? = null
}
