/*
 * Serves a MapPresenter in two roles. As an Rx consumer it reads the Optional spot from a Tuple3's
 * third value and publishes a new MapMarkers value to the presenter's marker display. That value
 * carries either one marker built from the spot or an empty list. As a combiner it turns a
 * MapMovingState into a MenuItemTag that holds a flag and the actual camera position.
 */
package unnamed;

import com.galtevia.common.tuples.Tuple3;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Spot;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.marker.MapMarkerController;

public final class MapMarkerUpdater implements Combiner, io.reactivex.rxjava3.functions.Consumer {

	public final MapPresenter presenter;
	public MapMarkerUpdater(MapPresenter mapPresenter) {
		presenter = mapPresenter;
	}


	@Override
	public void accept(Object object) {
		Tuple3 tuple3 = (Tuple3) object;
		// Calling getClass makes a null tuple fail at once with a NullPointerException.
		tuple3.getClass();

		Spot selectedSpot = (Spot) ((Optional) tuple3.getThirdValue()).getValue();
		MapMarkerDisplay displPresenter = presenter.markerDisplay;
		if (selectedSpot != null) { 
			MapMarkerController.MapMarkers markers = (MapMarkerController.MapMarkers) displPresenter.value;
			markers.getClass();
			MapMarker.Companion.getClass();
			// A new MapMarkers is derived from the current value with a one-marker list from the
			// spot and then published through setValue; the old value is left unchanged.
			MapMarkerController.MapMarkers markers0 = MapMarkerController.MapMarkers.copy(markers, null, null, null, null, null, false, kotlin.collections.CollectionsKt.listOf(MapMarkerFactory.fromSpot(selectedSpot)), null, null, null, null, 4031);

			displPresenter.setValue(markers0);
			return;
		}  
		else { 
			MapMarkerController.MapMarkers markers = (MapMarkerController.MapMarkers) displPresenter.value;
			markers.getClass();
			// With no spot selected, the same copy is made with an empty list instead.
			MapMarkerController.MapMarkers markers1 = MapMarkerController.MapMarkers.copy(markers, null, null, null, null, null, false, EmptyItems.INSTANCE, null, null, null, null, 4031);

			displPresenter.setValue(markers1);
		}

	}
	@Override
	public Object apply(Object mapMovingState) {
		((MapMovingState) mapMovingState).getClass();
		NetworkMonitor networkMonitor = presenter.networkMonitor;
		if(networkMonitor != null) {
			// While offline the flag is forced to TRUE. Online, it reports whether the camera is
			// at its last idle position.
			if(networkMonitor.getState().isOffline()) {
				return new MenuItemTag(Boolean.TRUE, ((MapMovingState) mapMovingState).getActualCameraPosition());
			}
			return new MenuItemTag(((MapMovingState) mapMovingState).isAtLastIdlePosition(), ((MapMovingState) mapMovingState).getActualCameraPosition());
		}
		// If networkMonitor is unset, this call throws Kotlin's uninitialized-property exception,
		// so the throw below it is not reached.
		kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("networkMonitor");
		throw null;
	}
}
