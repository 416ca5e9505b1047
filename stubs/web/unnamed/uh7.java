/*
 * Parcels only the type, the receiver's binder (null when it is neither a binder nor an interface)
 * and the tag; previous and pendingIntent are never written.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play-services-location's LocationReceiver parcel: which kind of receiver and its binders. */
public final class uh7 implements Parcelable {
    public final int type;
    public final Object previous;
    public final Object receiver;
    public final Object pendingIntent;
    public final String tag;

    public uh7(int type, Object previous, Object receiver, Object pendingIntent, String tag) {
        this.type = type;
        this.previous = previous;
        this.receiver = receiver;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeStrongBinder(binderOf(receiver));
        out.writeString(tag);
    }

    private static IBinder binderOf(Object value) {
        if (value instanceof IBinder) {
            return (IBinder) value;
        }
        return value instanceof IInterface ? ((IInterface) value).asBinder() : null;
    }
}
