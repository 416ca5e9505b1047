package app.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber
import utilities.ComponentHolder

/** The end of the store's update flow ([kind] 0): a cancelled or failed update is only logged; the app goes on. */
class ActivityResultHandler(private val holder: ComponentHolder, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Timber.w("in-app update not done: result %d", result.resultCode)
        }
    }
}
