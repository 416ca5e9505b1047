package unnamed;

import com.galtevia.data.HomeSpot;
import com.galtevia.service.FavoriteService;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The favourite spots as the decompiled screens name their store (the spot pages' map header marks
 * the spot as a favourite; the map and the base activity read the same store): the app's
 * FavoriteService. {@link #of} gives it for the built favourites store of the app component.
 */
public interface Repository extends FavoriteService {

    /** The given favourites service as a Repository (itself when it is one already). */
    static Repository of(FavoriteService service) {
        if (service instanceof Repository) {
            return (Repository) service;
        }
        return new Repository() {
            @Override
            public void add(String spotId) {
                service.add(spotId);
            }

            @Override
            public boolean contains(String spotId) {
                return service.contains(spotId);
            }

            @Override
            public void remove(String spotId) {
                service.remove(spotId);
            }

            @Override
            public List getAll() {
                return service.getAll();
            }

            @Override
            public void setAll(List spotIds) {
                service.setAll(spotIds);
            }

            @Override
            public Observable<List<String>> observeFavorites() {
                return service.observeFavorites();
            }

            @Override
            public HomeSpot getHome() {
                return service.getHome();
            }

            @Override
            public void setHome(HomeSpot homeSpot) {
                service.setHome(homeSpot);
            }

            @Override
            public void clear() {
                service.clear();
            }
        };
    }
}
