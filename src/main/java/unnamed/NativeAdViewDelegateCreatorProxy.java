/*
 * Wraps a remote IBinder as a NativeAdViewDelegateCreator, handing the base class the matching
 * interface descriptor and a byte tag.
 */
package unnamed;

import android.os.IBinder;

public final class NativeAdViewDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewDelegateCreator
{

    public NativeAdViewDelegateCreatorProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", (byte) 8);
    }
}
