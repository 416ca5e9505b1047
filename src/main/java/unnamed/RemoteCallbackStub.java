/*
 * Binder stub whose callbacks do nothing. Transaction codes 1 and 2 are acknowledged with
 * writeNoException, code 2 first reading an int and checking that nothing remains; any other code
 * returns false.
 */
package unnamed;

import android.os.Parcel;

public final class RemoteCallbackStub extends BinderStub implements RemoteCallback {
    public RemoteCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        switch (n) {
            case 1:
                break;
            case 2:
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onCode(int code) {}

    @Override
    public final void onTrigger() {}
}
