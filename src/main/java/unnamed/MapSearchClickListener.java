/*
 * Click handler for map search result rows. clickType 0 handles the forecast button and any other
 * value handles a click on the whole card. Both paths read the holder's current position, ignore
 * -1 or a position past the end of the differ's list, and act on the item there by its type. Spot
 * items of type 0 or 4 open a forecast or select a map marker. Region (1) and country (2) items
 * reset the search, record the selected id, log analytics, open the sheet half way, clear picker
 * and markers, and move the camera.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Optional;
import com.galtevia.data.Region;
import com.galtevia.data.Spot;
import com.galtevia.spot.map.FragmentNorteVio;
import com.galtevia.spot.map.data.PickerState;

public final class MapSearchClickListener implements View.OnClickListener {
    public final byte clickType;
    public final MapSearchViewHolder viewHolder;
    public final MapSearchAdapter adapter;

    public MapSearchClickListener(MapSearchViewHolder viewHolder,
                                  MapSearchAdapter adapter, byte clickType) {
        this.clickType = clickType;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                onForecastButtonClick(viewHolder, adapter.differ,
                        adapter.mapHandler);
                break;
            default:
                onCardClick(viewHolder, adapter.differ, adapter.mapHandler);
                break;
        }
    }

    private static void onForecastButtonClick(RecyclerViewHolderBase holder,
                                              WebcamListDiffer listDiffer, MultiTypeHolder2 mapHandler) {

        int position = holder.getPosition();
        // -1 marks a holder with no position, and the list can be shorter than when the row was
        // bound, so both checks guard the get.
        if (position != -1 && position < listDiffer.items.size()) {
            MapSearchItem item = (MapSearchItem) listDiffer.items.get(position);
            int type = item.type;
            final Spot spot = item.spot;
            // Types 0 and 4 are handled the same way, and a null spot does nothing. The separate
            // if statements cannot both fire because an item has one type.
            if (type == 0 && spot != null) {
                mapHandler.showSpotForecast(spot);
            }
            if (item.type == 4 && spot != null) {
                mapHandler.showSpotForecast(spot);
            }
        }
    }

    private static void onCardClick(RecyclerViewHolderBase holder,
                                    WebcamListDiffer listDiffer, MultiTypeHolder2 mapHandler) {

        // Each branch below tests a different type, so at most one runs per click, and a type
        // outside 0 to 4 does nothing.
        int position = holder.getPosition();
        if (position != -1 && position < listDiffer.items.size()) {

            MapSearchItem item = (MapSearchItem) listDiffer.items.get(position);
            int type = item.type;
            final Spot spot = item.spot;
            // A marker is built from the spot and handed to the map handler to select.
            if (type == 0 && spot != null) {
                MapMarker.Companion.getClass();
                mapHandler.selectMapMarker(MapMarkerFactory.create(spot));
            }
            if (type == 4 && spot != null) {
                MapMarker.Companion.getClass();
                mapHandler.selectMapMarker(MapMarkerFactory.create(spot));
            }

            // The search field is cleared and the region id stored before the callback is checked,
            // so both happen even when no callback is set.
            if (type == 1) {
                final Region region = item.region;
                if (region != null) {
                    // The cast assumes the handler's searchSheet is a SearchBottomSheet and throws
                    // ClassCastException otherwise.
                    SearchBottomSheet searchSheet = (SearchBottomSheet) mapHandler.searchSheet;
                    searchSheet.searchField.clear();
                    searchSheet.state.selectedRegionId.setValue(new Optional<>(region.getId()));
                    MapSearchCallback callback = searchSheet.searchCallback;
                    if (callback != null) {
                        FragmentNorteVio fragment = callback.fragment;
                        // Logs a map_search_result event labelled map_region to the fragment's
                        // analytics.
                        AnalyticsHelper.logEvent(fragment.getAnalytics(), "map_search_result", null, "map_region", null, 10);
                        SearchBottomSheet bottomSheet = fragment.searchBottomSheet;
                        if (bottomSheet != null) {
                            MapSearchState state = bottomSheet.state;
                            // The search tracker is opened only when the sheet was closed. The
                            // sheet behavior then gets an integer height from the root height, for
                            // example a 1000 px root gives 400, and the state is set to
                            // HALF_EXPANDED either way.
                            if (state.sheetState.value == BottomSheetState.CLOSED) {
                                bottomSheet.searchTracker.open(bottomSheet.searchField, "MapSearch", MapSearchSource.SEARCH, null);
                            }
                            // Show the sheet at 40% of the available height
                            BottomSheetBehavior.from(bottomSheet.bottomSheetView).K((int) (bottomSheet.rootView.getHeight() * 0.4));
                            state.sheetState.setValue(BottomSheetState.HALF_EXPANDED);
                        }
                        // The picker state goes back to its default and the marker list is emptied
                        // before the camera moves to the region at zoom 8.
                        ObservableValue pickerState = fragment.getMapViewModel().mapState.pickerState;
                        PickerState.Companion.getClass();
                        pickerState.setValue(PickerState.createDefault());
                        fragment.getMapViewModel().mapState.markerList.setValue(EmptyListSingleton.INSTANCE);
                        fragment.moveCamera(region.getPosition(), 8.0F, true);
                    }
                }
            }
            // Country branch mirrors the region branch step for step, but logs the map_country
            // label and moves the camera at zoom 5 instead of 8.
            if (type == 2) {
                final Region country = item.country;
                if (country != null) {
                    SearchBottomSheet searchSheet = (SearchBottomSheet) mapHandler.searchSheet;
                    searchSheet.searchField.clear();
                    searchSheet.state.selectedRegionId.setValue(new Optional<>(country.getId()));
                    MapSearchCallback callback = searchSheet.searchCallback;
                    if (callback != null) {
                        FragmentNorteVio fragment = callback.fragment;
                        AnalyticsHelper.logEvent(fragment.getAnalytics(), "map_search_result", null, "map_country", null, 10);
                        SearchBottomSheet bottomSheet = fragment.searchBottomSheet;
                        if (bottomSheet != null) {
                            MapSearchState state = bottomSheet.state;
                            if (state.sheetState.value == BottomSheetState.CLOSED) {
                                bottomSheet.searchTracker.open(bottomSheet.searchField, "MapSearch", MapSearchSource.SEARCH, null);
                            }
                            // Show the sheet at 40% of the available height
                            BottomSheetBehavior.from(bottomSheet.bottomSheetView).K((int) (bottomSheet.rootView.getHeight() * 0.4));
                            state.sheetState.setValue(BottomSheetState.HALF_EXPANDED);
                        }
                        ObservableValue pickerState = fragment.getMapViewModel().mapState.pickerState;
                        PickerState.Companion.getClass();
                        pickerState.setValue(PickerState.createDefault());
                        fragment.getMapViewModel().mapState.markerList.setValue(EmptyListSingleton.INSTANCE);
                        fragment.moveCamera(country.getPosition(), 5.0F, true);
                    }
                }
            }
        }
    }


}
