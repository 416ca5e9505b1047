/*
 * Contract for a store of favorite spot ids and one home spot, with single and bulk updates,
 * clearing, and an RxJava Observable of the id list.
 */
package com.galtevia.service;

import com.galtevia.data.HomeSpot;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface FavoriteService {

    void add(String spotId);

    boolean contains(String spotId);

    void remove(String spotId);

    List getAll();

    void setAll(List spotIds);

    Observable<List<String>> observeFavorites();

    HomeSpot getHome();

    void setHome(HomeSpot homeSpot);

    void clear();
}
