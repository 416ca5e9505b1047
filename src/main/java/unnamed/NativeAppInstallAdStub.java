/*
 * Binder stub serving a remote native app-install ad interface. Each transaction code is answered
 * with a field or action of the wrapped ServiceClient or NativeAdEngine. onTransact switches on
 * the code, writes the no-exception marker to the reply before any payload, and returns true;
 * codes outside 2 to 19 return false. Plain fields of nativeAd are read inside synchronized blocks
 * on it, while getter calls are made without that lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class NativeAppInstallAdStub extends TransactionBinder implements IInterface {
    public final String headline;
    public final NativeAdEngine adListener;
    public final ServiceClient nativeAd;

    public NativeAppInstallAdStub(String headline, NativeAdEngine adListener, ServiceClient nativeAd) {
        // The descriptor passed to the base class names the interface this stub implements.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
        this.headline = headline;
        this.adListener = adListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        NativeAdEngine adListener = this.adListener;
        ServiceClient nativeAd = this.nativeAd;
        switch (code) {
            case 2 : {
                // Code 2 hands back the engine wrapped in a UserPropertyValue, written as a strong
                // binder.
                UserPropertyValue wrapper = new UserPropertyValue(adListener);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapper);
                return true;
            }
            case 3 : {
                // Title, body and call to action come from getters that are called without holding
                // the ad's lock.
                String title = nativeAd.getTitle();
                reply.writeNoException();
                reply.writeString(title);
                return true;
            }
            case 4 : {
                List images;
                synchronized (nativeAd) {
                    images = nativeAd.images;
                }
                reply.writeNoException();
                reply.writeList(images);
                return true;
            }
            case 5 : {
                String body = nativeAd.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 6 : {
                AdImage icon;
                synchronized (nativeAd) {
                    icon = nativeAd.icon;
                }
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, icon);
                return true;
            }
            case 7 : {
                String callToAction = nativeAd.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 8 : {
                double starRating;
                synchronized (nativeAd) {
                    starRating = nativeAd.starRating;
                }
                reply.writeNoException();
                // The star rating is always sent as a double, since the field is a primitive.
                reply.writeDouble(starRating);
                return true;
            }
            case 9 : {
                String store;
                synchronized (nativeAd) {
                    // Store and price are looked up by asset key through getStringAsset while the
                    // ad's lock is held.
                    store = nativeAd.getStringAsset("store");
                }
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 10 : {
                String price;
                synchronized (nativeAd) {
                    price = nativeAd.getStringAsset("price");
                }
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 11 : {
                Bundle extras = nativeAd.getExtras();
                reply.writeNoException();
                ParcelUtils.writeTyped(reply, extras);
                return true;
            }
            case 12 :
                // Code 12 destroys the engine and replies with no payload.
                adListener.destroy();
                reply.writeNoException();
                return true;
            case 13 : {
                VideoControllerBinder videoController = nativeAd.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, videoController);
                return true;
            }
            case 14 : {
                // Codes 14 to 16 read a typed Bundle from the request, then call
                // enforceNoDataAvail on the request data before acting on it.
                Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                synchronized (adListener) {
                    // Clicks and touch reports both run while holding the engine's monitor, so
                    // these two calls never interleave on the same engine.
                    adListener.interactionHandler.performClick(bundle);
                }
                reply.writeNoException();
                return true;
            }
            case 15 : {
                Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // The boolean result is sent as 1 or 0.
                int recorded = adListener.recordImpression(bundle) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(recorded);
                return true;
            }
            case 16 : {
                Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                synchronized (adListener) {
                    adListener.interactionHandler.reportTouchEvent(bundle);
                }
                reply.writeNoException();
                return true;
            }
            case 17 : {
                AttributionInfo attributionInfo = nativeAd.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, attributionInfo);
                return true;
            }
            case 18 : {
                WrappedObject mediaView;
                synchronized (nativeAd) {
                    mediaView = nativeAd.mediaView;
                }
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, mediaView);
                return true;
            }
            case 19 : {
                // Returns the headline given to the constructor, not a value taken from nativeAd.
                String headline = this.headline;
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
            default :
                // Returning false tells the binder framework that this code is not handled here.
                return false;
        }
    }
}
