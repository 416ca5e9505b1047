package playservices

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapView

/** The Play services version the map needs. */
object PlayServicesVersion {
    const val MIN_VERSION = 12451000
}

/**
 * Whether the map can be shown: the map renderer in the build asks for Play services only where
 * it needs their device service; one that draws by itself is always available.
 */
class PlayServicesChecker {
    fun checkAvailability(activity: Activity, minVersion: Int): Int =
        if (!MapView.NEEDS_DEVICE_SERVICE) ConnectionResult.SUCCESS
        else GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, minVersion)

    fun createErrorDialog(activity: Activity, errorCode: Int, requestCode: Int, onCancel: DialogInterface.OnCancelListener?): Dialog? =
        GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode, onCancel)

    companion object {
        @JvmField
        val INSTANCE = PlayServicesChecker()
    }
}
