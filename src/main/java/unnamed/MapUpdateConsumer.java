/*
 * RxJava consumer for a WindMapFragment whose type byte selects one of three reactions. Type 0
 * logs an analytics event when the overlay parameter changes. Type 1 reacts to a boolean signal by
 * advancing the forecast time or switching the overlay off. Any other type turns an optional
 * location into the map presenter's marker state. Each branch reads the fragment's fields at call
 * time, so it only acts once the map, presenter or state it needs has been set.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.Optional;
import com.galtevia.map.marker.MapMarkerController;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class MapUpdateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte type;
    public final WindMapFragment mapFragment;

    public MapUpdateConsumer(WindMapFragment ob, byte obj) {
        this.type = obj;
        this.mapFragment = ob;
    }

    @Override
    public final void accept(Object obj) {
        WindMapFragment windMapFragment = this.mapFragment;
        switch (this.type) {
            case (byte) 0: {
                OverlayParameterType norteVioSetting = (OverlayParameterType) obj;
                norteVioSetting.getClass();
                // No event is sent while updateScheduler is null. The event name joins the two
                // keys, so keys a and b give a_overlay_b.
                MapEventListener mapEventListener = windMapFragment.updateScheduler;
                if (mapEventListener != null) {
                    windMapFragment.getAnalytics().trackEvent(mapEventListener.getKey() + "_overlay_" + norteVioSetting.getKey());
                    return;
                }
                return;
            }
            // Only the signal's arrival matters; its Boolean value is dereferenced but never read.
            case (byte) 1: {
                ((Boolean) obj).getClass();
                MapOverlayViewModel mapOverlayViewModel = windMapFragment.mapState;
                // mapState is re-read before each use. When it is null, requireInitialized reports
                // the name and throw null raises a NullPointerException.
                if (mapOverlayViewModel == null) {
                    ArgumentChecks.requireInitialized("mapState");
                    throw null;
                }
                OverlayModel forecastLayer = (OverlayModel) mapOverlayViewModel.layerHolder.value;
                forecastLayer.getClass();
                // With the NONE layer, the overlay is switched off below without looking at
                // forecast times.
                boolean hasLayer = forecastLayer != OverlayModel.NONE;
                mapOverlayViewModel = windMapFragment.mapState;
                if (hasLayer) {
                    if (mapOverlayViewModel == null) {
                        ArgumentChecks.requireInitialized("mapState");
                        throw null;
                    }
                    Long l = null;
                    NorteVioModelData forecastModel = (NorteVioModelData) mapOverlayViewModel.forecastDataHolder.value;
                    if (forecastModel != null) {
                        // The lookup starts from the current time in timeHolder. Without forecast
                        // data l stays null, and the overlay is switched off.
                        l = forecastModel.findForecastTime(((Number) mapOverlayViewModel.timeHolder.value).longValue());
                    }
                    // Only a strictly later time moves the map forward. With current time 1000 and
                    // a found time of 1600, updateForecastTime(1600) runs and the overlay stays
                    // on; a found time of 1000 or earlier switches the overlay off.
                    if (l != null) {
                        long h = l;
                        mapOverlayViewModel = windMapFragment.mapState;
                        if (mapOverlayViewModel == null) {
                            ArgumentChecks.requireInitialized("mapState");
                            throw null;
                        } else if (h > ((Number) mapOverlayViewModel.timeHolder.value).longValue()) {
                            mapOverlayViewModel = windMapFragment.mapState;
                            if (mapOverlayViewModel == null) {
                                ArgumentChecks.requireInitialized("mapState");
                                throw null;
                            }
                            mapOverlayViewModel.updateForecastTime(l);
                            return;
                        }
                    }
                    mapOverlayViewModel = windMapFragment.mapState;
                    if (mapOverlayViewModel == null) {
                        ArgumentChecks.requireInitialized("mapState");
                        throw null;
                    }
                    mapOverlayViewModel.overlaySubject.setValue(Boolean.FALSE);
                    return;
                }
                if (mapOverlayViewModel == null) {
                    ArgumentChecks.requireInitialized("mapState");
                    throw null;
                }
                mapOverlayViewModel.overlaySubject.setValue(Boolean.FALSE);
                return;
            }
            default: {
                Optional optional = (Optional) obj;
                optional.getClass();
                if (optional.getValue() != null) {
                    // A known location is shown only when both googleMap and mapPresenter exist;
                    // otherwise it is dropped and not stored.
                    if (windMapFragment.googleMap != null) {
                        MapPresenter mapPresenter = windMapFragment.mapPresenter;
                        if (mapPresenter != null) {
                            Location location = (Location) optional.getValue();
                            location.getClass();
                            // The marker function receives the position and the horizontal
                            // accuracy in metres, and computes the new markers from the current
                            // value.
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            double accuracy = (double) location.getAccuracy();
                            MapMarkerFunction markerFunction = new MapMarkerFunction(latLng, accuracy);
                            StateStore markerDisplay = mapPresenter.markerDisplay;
                            markerDisplay.setValue((MapMarkerController.MapMarkers) markerFunction.invoke(markerDisplay.value));
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // Without a location, the current markers are rebuilt through MapMarkers.copy
                    // and written back, provided a presenter exists.
                    MapPresenter mapPresenter = windMapFragment.mapPresenter;
                    if (mapPresenter != null) {
                        StateStore markerDisplay = mapPresenter.markerDisplay;
                        MapMarkerController.MapMarkers markers = (MapMarkerController.MapMarkers) markerDisplay.value;
                        markers.getClass();
                        markerDisplay.setValue(MapMarkerController.MapMarkers.copy(markers, null, null, null, null, null, false, null, null, null, null, null, 2047));
                        return;
                    }
                    return;
                }
            }
        }
    }
}
