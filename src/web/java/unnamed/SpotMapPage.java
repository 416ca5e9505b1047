package unnamed;

import com.galtevia.app.GalteviaApplication;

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
}
