/*
 * Binder callback that, for transaction code 1, reads a file descriptor, requires that no data
 * follows it, and stores it in the result holder; other codes are left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class HttpAssetsCacheCallbackStub extends AdsBinderStub {
  public final ResultHolder callback;

  public HttpAssetsCacheCallbackStub(HttpAssetsCache cache, ResultHolder callback) {
    super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
    this.callback = callback;
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    boolean handled = false;
    if (code == 1) {
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor)AdsParcelHelper.readTyped(data, ParcelFileDescriptor.CREATOR);
      AdsParcelHelper.enforceNoDataAvail(data);
      this.callback.set(descriptor);
      handled = true;
    }

    return handled;
  }
}
