package unnamed;

import android.content.Context;

import com.galtevia.app.GalteviaApplication;

import javax.inject.Provider;

/**
 * A spot page with the spot's map header (report, no-data, webcams, spot info and forecast pages):
 * the base fragment plus what the header draws with. getRepository gives the app's favourites
 * (the header marks a favourite spot), on the app component's favourites store.
 */
public abstract class SpotMapPage extends EventEmitter {

    /** The favourite spots, as the map group names their service. */
    public Repository getRepository() {
        GalteviaApplication application = (GalteviaApplication) requireContext().getApplicationContext();
        return Repository.of(application.component.favoriteServiceProvider.get());
    }

    /**
     * The header map's marker factory. The built map draws its own markers and provides none, so each
     * call makes one for this page: pins from drawables and spot labels. The header shows one spot's
     * pin: it needs no webcam, report or cluster painter, and keeps no label or overlay images to trim.
     */
    public Provider<MarkerDescriptorFactory> getMarkerFactoryProvider() {
        Context context = requireContext();
        return () -> {
            MarkerIconFactory icons = new MarkerIconFactory(context, null, null, new LabelMarkerPainter(context), null);
            return new MarkerDescriptorFactory(context, icons::trimMemory, level -> { }, icons, level -> { });
        };
    }
}
