/*
 * Client side of a Binder interface identified by the descriptor string. Each method packs its
 * arguments into a parcel from obtainData, sends it with a fixed transaction code through
 * transact, and decodes the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomTemplateAdProxy extends BinderProxyBase implements CustomTemplateAdInterface {
    public CustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", (byte) 8);
    }

    @Override
    public final boolean isOverlayAvailable(iq1 objectWrapper) {
        Parcel obtain = obtainData();
        xa6.e(obtain, objectWrapper);
        Parcel reply = transact(obtain, 17);
        // The remote side answers with an int, and any nonzero value means true.
        boolean result = reply.readInt() != 0;
        // Reading from the reply is not allowed once it is recycled, so the result is taken out
        // first.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isImpressionRecorded(iq1 objectWrapper) {
        Parcel obtain = obtainData();
        xa6.e(obtain, objectWrapper);
        Parcel reply = transact(obtain, 10);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final iq1 getMediaViewWrapper() {
        Parcel reply = transact(obtainData(), 9);
        return WrapperHelper.readWrapper(reply);
    }

    @Override
    public final String getCustomTemplateId() {
        Parcel reply = transact(obtainData(), 4);
        // Parcel.readString gives null when the remote side wrote a null string.
        String string = reply.readString();
        reply.recycle();
        return string;
    }
}
