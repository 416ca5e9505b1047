/*
 * A two-mode consumer for a MapPresenter. Mode 0 takes a tiles trigger paired with a flag and
 * starts a spot-label request for those tiles. Any other mode takes an ApiResult and puts its list
 * into the presenter's map markers.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import com.galtevia.data.ApiResult;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.map.marker.MapMarkerController$TilesTrigger;

import java.util.List;
import java.util.Set;

public final class MapMarkerUpdater2 implements Consumer2 {
    public final byte mode;
    public final MapPresenter controller;

    public MapMarkerUpdater2(MapPresenter mapPresenter, byte mode) {
        this.mode = mode;
        this.controller = mapPresenter;
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                MapStatePair mapStatePair = (MapStatePair) obj;
                // getClass only forces a NullPointerException on a null argument before any work
                // starts.
                mapStatePair.getClass();
                Object obj2 = mapStatePair.first;
                // When the flag is false, the request is still made, with an empty tile set;
                // forceRefresh still comes from the trigger.
                Set tiles = ((Boolean) mapStatePair.second).booleanValue() ? ((MapMarkerController$TilesTrigger) obj2).getTiles() : EmptySet.INSTANCE;
                boolean forceRefresh = ((MapMarkerController$TilesTrigger) obj2).isForceRefresh();
                MapPresenter mapPresenter = this.controller;
                CompositeDisposable disposableSet = mapPresenter.labelDisposables;
                SpotLabelService spotLabelService = mapPresenter.mapSpotLabelService;
                if (spotLabelService != null) {
                    // The request runs on the io scheduler. Its result goes to a LabelMapper for
                    // the same presenter, and an error goes to RxJava's missing-error handler.
                    SingleTask task = spotLabelService.getLabels(tiles, forceRefresh).subscribeOn(AppSchedulers.io);
                    ObserverWrapper observer = new ObserverWrapper(new LabelMapper(mapPresenter, (byte) 1), Functions.ON_ERROR_MISSING, (byte) 0);
                    task.subscribe(observer);
                    // Adding the observer to labelDisposables lets the presenter cancel the
                    // request by disposing that set.
                    disposableSet.add(observer);
                    return;
                }
                // Reaching this line means the presenter has no label service. The method ends in
                // a throw instead of returning.
                ArgumentChecks.fail("mapSpotLabelService");
                throw null;
            }
            default: {
                ApiResult apiResult = (ApiResult) obj;
                apiResult.getClass();
                // A result whose data is null leaves the markers unchanged.
                List list = (List) apiResult.getData();
                if (list != null) {
                    MapMarkerDisplay mapMarkerDisplay = this.controller.mapMarkers;
                    MapMarkerController.MapMarkers current = (MapMarkerController.MapMarkers) mapMarkerDisplay.value;
                    current.getClass();
                    // The current MapMarkers is copied with the new list as the copy's first
                    // argument, and the copy becomes the holder's new value.
                    mapMarkerDisplay.setValue(MapMarkerController.MapMarkers.copy(current, list, null, null, null, null, false, null, null, null, null, null, 4094));
                    return;
                }
                return;
            }
        }
    }
}
