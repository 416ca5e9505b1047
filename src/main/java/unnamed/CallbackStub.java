/*
 * Binder stub that answers transaction codes 1 to 5 with a no-exception reply and whose callback
 * methods do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class CallbackStub extends BaseBinder implements TransactionCallback {

    public CallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {

        // Codes 1, 2, 4 and 5 carry no data to read; code 3 must hold a CallbackResult and nothing
        // after it; any other code returns false, so it counts as not handled.
        if (i != 1 && i != 2) {

            if (i != 3) {

                if (i != 4 && i != 5) {
                    return false;
                }

            } else {
                // The result is read from the parcel but not used by this stub.
                CallbackResult result = (CallbackResult) ParcelCodec.readTyped(parcel, CallbackResult.CREATOR);
                ParcelCodec.checkFullyRead(parcel);
            }
        }

        parcel2.writeNoException();
        return true;

    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onResult(CallbackResult result) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onFailed() {
    }
}
