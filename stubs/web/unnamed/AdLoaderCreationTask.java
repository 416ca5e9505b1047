/*
 * Stand-in for the ads SDK's task that creates the remote native-ad-loader builder in Play
 * services (play-services-ads is not served). No ads module answers on this machine: the builder
 * it hands out fails each call with a RemoteException, so AdLoaderBuilder falls back to its
 * loader that loads nothing.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoaderCreationTask {
    public final AdFactory factory;
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public AdLoaderCreationTask(AdFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object call(Context context, boolean remoteOnly) {
        return new AdLoaderService() {
            @Override
            public BuiltAdLoader.Loader buildLoader() throws RemoteException {
                throw new RemoteException("No ads module for " + adUnitId);
            }

            @Override
            public void configureNativeAds(NativeOptionsData options) throws RemoteException {
                throw new RemoteException("No ads module for " + adUnitId);
            }
        };
    }
}
