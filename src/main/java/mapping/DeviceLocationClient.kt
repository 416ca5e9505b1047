package mapping

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The device's location for the spot search. Where Play services run, their fused location and
 * location-settings check answer. Elsewhere (no Play services on the device, as under the test host)
 * this is a plain stand-in for them over the platform's LocationManager: the newest last known fix of
 * its providers, and whether location is switched on.
 */
class DeviceLocationClient(private val context: Context, private val playServices: Boolean) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = if (playServices) {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
        } else {
            Tasks.forResult(newestKnownLocation())
        }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken): Task<Location?> =
        if (playServices) {
            LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(request, token)
        } else {
            Tasks.forResult(newestKnownLocation())
        }

    /** Whether the device's location can be used now. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<Boolean> =
        if (playServices) {
            LocationServices.getSettingsClient(context).checkLocationSettings(request)
                .continueWith { it.isSuccessful && it.result.locationSettingsStates?.isLocationUsable == true }
        } else {
            Tasks.forResult(LocationManagerCompat.isLocationEnabled(locationManager))
        }

    @SuppressLint("MissingPermission")
    private fun newestKnownLocation(): Location? =
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
}
