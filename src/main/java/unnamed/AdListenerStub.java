/*
 * Receives binder calls for an ad listener and turns each transaction code into one callback on
 * the abstract listener methods. The descriptor passed to the base constructor names the interface
 * that clients must use. Codes 2 and 8 read their argument from the incoming parcel before the
 * callback runs, and every known code ends by writing a no-exception reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderStub implements AdListenerInterface {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(final int code, final Parcel parcel, final Parcel parcel2) {
        // An unknown code returns false and leaves the reply parcel untouched. Code 3 reads
        // nothing and calls nothing, but it is still acknowledged.
        switch (code) {
            default: {
                return false;
            }
            case 1: {
                this.onAdClicked();
                break;
            }
            case 2: {
                final int errorCode = parcel.readInt();
                ParcelUtils.ensureConsumed(parcel);
                this.onAdFailedToLoad(errorCode);
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                this.onAdClosed();
                break;
            }
            case 5: {
                this.onAdLeftApplication();
                break;
            }
            case 6: {
                this.onAdLoaded();
                break;
            }
            case 7: {
                this.onAdOpened();
                break;
            }
            case 8: {
                final AdErrorInfo errorInfo = (AdErrorInfo) ParcelUtils.createTyped(parcel, AdErrorInfo.CREATOR);
                ParcelUtils.ensureConsumed(parcel);
                this.onAdFailedWithInfo(errorInfo);
                break;
            }
            case 9: {
                this.onAdImpression();
                break;
            }
        }
        // Codes 1 to 9 all reach this line, code 3 included, so each of them reports success to
        // the caller.
        parcel2.writeNoException();
        return true;
    }
}
