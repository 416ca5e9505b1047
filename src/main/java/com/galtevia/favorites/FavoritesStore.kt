/*
 * A BehaviorSubject mirrors the stored list so reads and observers need no preferences parse;
 * write persists list and time together and then emits. The home spot lives under its own keys and
 * stays outside the timestamp and the stream.
 */
package com.galtevia.favorites

import android.content.SharedPreferences
import com.galtevia.data.ForecastModel
import com.galtevia.data.HomeSpot
import com.galtevia.service.FavoriteService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.json.JSONArray
import unnamed.SyncResult
import unnamed.SyncSource

/**
 * The favorite spots on the device, in their order, with the home spot. Every local change notes
 * its time, which tells the favorites sync whether the device or the server holds the newer list;
 * a list taken over from the server keeps the server's time.
 */
class FavoritesStore(private val preferences: SharedPreferences) : FavoriteService, SyncSource {

    private val favorites = BehaviorSubject.createDefault(read())

    private fun read(): List<String> {
        // A missing key reads as an empty list.
        val array = JSONArray(preferences.getString(KEY_FAVORITES, "[]"))
        return (0 until array.length()).map { array.getString(it) }
    }

    private fun write(spotIds: List<String>, changedAt: Long) {
        preferences.edit()
            .putString(KEY_FAVORITES, JSONArray(spotIds).toString())
            .putLong(KEY_CHANGED_AT, changedAt)
            .apply()
        // Emitted after apply, so observers get the new list at once, without waiting for the disk
        // write.
        favorites.onNext(spotIds)
    }

    override fun add(spotId: String) {
        // Duplicates are ignored and leave the time unchanged; new ids go to the end.
        if (!contains(spotId)) {
            write(getAll() + spotId, System.currentTimeMillis())
        }
    }

    override fun contains(spotId: String) = spotId in getAll()

    override fun remove(spotId: String) {
        if (contains(spotId)) {
            write(getAll() - spotId, System.currentTimeMillis())
        }
    }

    /**
     * createDefault gives the subject a value from construction on.
     */
    override fun getAll(): List<String> = favorites.value!!

    override fun setAll(spotIds: List<*>) {
        // Takes the list as given, duplicates included, and stamps it as a local change.
        write(spotIds.map { it.toString() }, System.currentTimeMillis())
    }

    override fun observeFavorites(): Observable<List<String>> = favorites

    override fun getHome(): HomeSpot? {
        val spotId = preferences.getString(KEY_HOME_SPOT, null) ?: return null
        val model = preferences.getString(KEY_HOME_MODEL, null)
        // A missing or unrecognized model name falls back to GFS.
        return HomeSpot(spotId, ForecastModel.entries.firstOrNull { it.name == model } ?: ForecastModel.GFS)
    }

    override fun setHome(homeSpot: HomeSpot?) {
        preferences.edit()
            .putString(KEY_HOME_SPOT, homeSpot?.spotId)
            .putString(KEY_HOME_MODEL, homeSpot?.forecastModel?.name)
            .apply()
    }

    override fun clear() {
        write(emptyList(), System.currentTimeMillis())
    }

    /**
     * Time is 0L when the list was never written.
     */
    override fun getSyncResult() = SyncResult(preferences.getLong(KEY_CHANGED_AT, 0L), null, getAll())

    override fun applySyncResult(result: SyncResult) {
        // Keeps the server's timestamp; a payload that is not a List throws ClassCastException.
        write((result.payload as List<*>).map { it.toString() }, result.timestamp)
    }

    companion object {
        const val KEY_FAVORITES = "favorites"
        const val KEY_CHANGED_AT = "favorites_changed_at"
        const val KEY_HOME_SPOT = "home_spot"
        const val KEY_HOME_MODEL = "home_spot_model"
    }
}
