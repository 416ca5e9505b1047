/*
 * Holds the search map screen's state in a ViewModel so it outlives the view. Plain nullable
 * fields keep values to restore later, such as location, camera, query, last autocomplete result,
 * selection and visibility flags. BehaviorSubjects carry the values that need live observers, and
 * each one hands its current value to a new subscriber.
 */
package com.galtevia.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.CameraPosition;
import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.data.Spot;

import java.util.Collections;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import searchfilter.FilterCriterion;

public class SearchViewModel extends ViewModel {

    /**
     * The device's last known location.
     */
    @Nullable
    public android.location.Location userLocation;

    @Nullable
    public CameraPosition cameraPosition;

    /**
     * Never null. It starts empty rather than absent.
     */
    @NonNull
    public String query = "";

    /**
     * Starts true before any location check.
     */
    public final BehaviorSubject<Boolean> locationEnabled = BehaviorSubject.createDefault(true);

    /**
     * The filter starts with no criteria; the filter dialog and the search screen share it.
     */
    @NonNull
    public final BehaviorSubject<SearchFilter> searchFilter =
            BehaviorSubject.createDefault(new SearchFilter(Collections.<FilterCriterion>emptySet()));

    @NonNull
    public final BehaviorSubject<Boolean> textSearchActive = BehaviorSubject.createDefault(false);

    @NonNull
    public final BehaviorSubject<Boolean> isHybridMap = BehaviorSubject.createDefault(false);

    @NonNull
    public final BehaviorSubject<Boolean> mapReady = BehaviorSubject.createDefault(false);

    /**
     * The boxed Booleans below start null, which is distinct from false and means no value has
     * been recorded yet.
     */
    @Nullable
    public AutoCompleteSearchResult searchResult;

    @Nullable
    public Boolean isSearchListVisible;

    @Nullable
    public Boolean isCalloutVisible;

    @Nullable
    public Spot selectedSpot;

    @Nullable
    public Boolean showLoading;

    @Nullable
    public Boolean showNoResults;
}
