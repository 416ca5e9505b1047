package com.galtevia.favorites

import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.Spot
import com.galtevia.service.FavoriteService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.ApiClient
import unnamed.ResponseParser

/**
 * The user's own spots (the favorites) as spots, in the favorites' order, loaded from the backend
 * (v2/spots/{id,id,...}/).
 */
class FavoriteSpots(private val favoriteService: FavoriteService, private val apiClient: ApiClient) {

    /** Emits the favorite ids now and after each change. */
    fun observeSpots(): Observable<List<String>> = favoriteService.observeFavorites()

    @Suppress("UNCHECKED_CAST")
    fun loadSpots(): Single<ApiResult<List<Spot>>> {
        val ids = favoriteService.getAll().map { it.toString() }
        if (ids.isEmpty()) {
            return Single.just(ApiResult.success(ApiTimeData(), emptyList()))
        }
        val path = "v2/spots/" + ids.joinToString(",") + "/"
        return (ResponseParser(9.toByte()).parse(apiClient.get(path, Schedulers.io())) as Single<ApiResult<Map<String, Spot>>>)
            .map { result -> ApiResult(result.apiTimeData, result.data?.let { spots -> ids.mapNotNull { spots[it] } }, result.exception) }
    }
}
