/*
 * Wraps a listener binder, a second binder and a manual-impressions flag so they can be sent
 * across processes in a Parcel. The constructor turns the raw listener binder into a typed
 * listener. writeToParcel writes the three values back out as numbered fields between a header
 * begin and finish pair.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventListenerParcel extends a2
{
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR;
    public final fx6 listener;
    public final IBinder otherBinder;
    public final boolean manualImpressions;

    /**
     * A null binder leaves listener null. Otherwise queryLocalInterface yields the local object
     * when it has the expected type, and any other binder is wrapped in AppEventListenerProxy.
     */
    public AppEventListenerParcel(final boolean manualImpressions, final IBinder binder, final IBinder otherBinder) {
        super();
        this.manualImpressions = manualImpressions;
        fx6 listener;
        if (binder == null) {
            listener = null;
        }
        else {
            final int stubMarker = AppEventListenerStub.MARKER;
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof fx6) {
                listener = (fx6)queryLocalInterface;
            }
            else {
                listener = new AppEventListenerProxy(binder);
            }
        }
        this.listener = listener;
        this.otherBinder = otherBinder;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginHeader = Paint2.beginHeader(parcel, 20293);
        Paint2.writeHeader(parcel, 1, 4);
        parcel.writeInt((int)(this.manualImpressions ? 1 : 0));
        final fx6 listener = this.listener;
        // The listener goes back out as its binder, or as null when there is none.
        Paint2.writeBinder(parcel, 2, (android.os.IBinder)((listener == null) ? null : listener.asBinder()));
        Paint2.writeBinder(parcel, 3, this.otherBinder);
        Paint2.finishHeader(parcel, beginHeader);
    }

    static {
        CREATOR = (Parcelable.Creator)new ParcelCreator((byte) 9);
    }
}
