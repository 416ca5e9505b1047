package com.galtevia.search;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.common.map.MapMode;
import com.galtevia.data.Location;

/**
 * Search screen state kept in a ViewModel so it outlives the screen's configuration changes.
 */
public class SearchViewModel extends ViewModel {

    /**
     * This is the app's own Location type; deviceLocation below is the Android one.
     */
    @Nullable
    Location location;

    @Nullable
    android.location.Location deviceLocation;

    @Nullable
    CameraPosition cameraPosition;

    /**
     * Starts empty rather than null, so it can be used without a null check.
     */
    @NonNull
    String searchText = "";

    final io.a.j.a<Boolean> locationEnabled = io.a.j.a.d(true);

    @NonNull
    final io.a.j.a<SearchState> searchState = io.a.j.a.d(new SearchState());

    @NonNull
    final io.a.j.e<MapMode> mapMode = io.a.j.a.d(MapMode.NORMAL);

    @NonNull
    final io.a.j.e<Boolean> mapReady = io.a.j.a.d(false);

    @NonNull
    MapType mapType = MapType.MAP;

    @Nullable
    AutoCompleteSearchResult autoCompleteResult;

    @Nullable
    Boolean showLoading;

    @Nullable
    Boolean showNoResults;
}
