/*
 * Stand-in for the ads SDK's remote builder of native ad loaders (play-services-ads is not
 * served): takes the native ad options and builds the loader.
 */
package unnamed;

import android.os.RemoteException;

public interface AdLoaderService {

    BuiltAdLoader.Loader buildLoader() throws RemoteException;

    void configureNativeAds(NativeOptionsData options) throws RemoteException;
}
