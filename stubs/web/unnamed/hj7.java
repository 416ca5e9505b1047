/*
 * Holds one location update request and writes it to a parcel. It leaves out the pending intent
 * and callback, unlike the library class, which writes them too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play-services-location's LocationRequestUpdateData parcel (operation, request, transports, tag). */
public final class hj7 implements Parcelable {
    public final int operation;
    public final ri7 request;
    public final Object pendingIntent;
    public final kd7 transport;
    public final Object callback;
    public final g67 statusCallback;
    public final String tag;

    public hj7(int operation, ri7 request, Object pendingIntent, kd7 transport, Object callback, g67 statusCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.pendingIntent = pendingIntent;
        this.transport = transport;
        this.callback = callback;
        this.statusCallback = statusCallback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(operation);
        request.writeToParcel(out, flags);
        out.writeStrongBinder(transport);
        out.writeStrongBinder(statusCallback);
        out.writeString(tag);
    }
}
