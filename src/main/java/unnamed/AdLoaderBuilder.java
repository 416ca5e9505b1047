/*
 * Obtains a remote ad loader service at construction, forwards native ad settings to it, and turns
 * it into a built loader; remote failures are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class AdLoaderBuilder {
   public final Context context;
   public final AdLoaderService adLoaderImpl;

   public AdLoaderBuilder(Context context, String adUnitId) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
      AdFactory factory = AdClientRegistry.instance.factory;
      AdapterCreator creator = new AdapterCreator();
      // The service is resolved once here, so every later call on this builder talks to the same
      // service.
      AdLoaderService service = (AdLoaderService) new AdLoaderCreationTask(factory, context, adUnitId, creator).call(context, false);
      this.context = context;
      this.adLoaderImpl = service;
   }

   // Falls back to a loader that does nothing when the remote call fails.
   public final BuiltAdLoader build() {
      Context context = this.context;
      try {
         return new BuiltAdLoader(context, this.adLoaderImpl.buildLoader());
      } catch (RemoteException e) {
         DebugLog.error("Failed to build AdLoader.", e);
         NoOpStub stub = new NoOpStub();
         return new BuiltAdLoader(context, new NoOpAdLoader(stub));
      }
   }

   public final void setNativeAdOptions(NativeAdSettings settings) {
      try {
         VideoSettings videoSettings = settings.videoSettings;
         // Settings are copied into a data object; video settings are wrapped only when present,
         // and the ad-choices placement is shifted down by one, so placement 2 is sent as 1.
         this.adLoaderImpl.configureNativeAds(new NativeOptionsData(4, settings.returnUrlsForImages, -1, settings.imageOrientation,
               settings.multipleImages, videoSettings != null ? new VideoSettingsData(videoSettings) : null,
               settings.customMuteThisAd, settings.mediaAspectRatio, settings.swipeDirection, settings.swipeGesturesEnabled,
               settings.adChoicesPlacement - 1));
      } catch (RemoteException e) {
         // The error is only logged, so callers cannot tell that the options were not applied.
         DebugLog.warn("Failed to specify native ad options", e);
      }
   }
}
