package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

/** Stand-in for play-services-location's LocationRequestInternal parcel (the request and its legacy flags). */
public final class ri7 implements Parcelable {
    public final LocationRequest request;
    public final Object clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarse;
    public final boolean exemptFromBackgroundThrottle;
    public final boolean locationSettingsIgnored;
    public final long maxWaitTimeMillis;

    public ri7(LocationRequest request, Object clients, boolean hideFromAppOps, boolean forceCoarse, boolean exemptFromBackgroundThrottle, boolean locationSettingsIgnored, long maxWaitTimeMillis) {
        this.request = request;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarse = forceCoarse;
        this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
        this.locationSettingsIgnored = locationSettingsIgnored;
        this.maxWaitTimeMillis = maxWaitTimeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the request and the wait time, in plain order; play-services-location also
        // writes the clients and flags, in safe-parcel form.
        request.writeToParcel(out, flags);
        out.writeLong(maxWaitTimeMillis);
    }
}
