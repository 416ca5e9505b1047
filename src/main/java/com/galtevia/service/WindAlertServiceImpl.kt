/*
 * Loads the signed-in user's wind alerts as a stream. Without a user it emits one empty result and
 * makes no request. Otherwise it may first emit the alerts the caller already holds, then the
 * server's answer. That answer is parsed, written to the JSON cache and delivered on the main
 * thread. parse turns the response's JSON array into WindAlert values.
 */
package com.galtevia.service

import cache.JsonCache
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastModel
import com.galtevia.data.HttpResponse
import com.galtevia.data.Optional
import com.galtevia.data.WindAlert
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray
import timber.log.Timber
import unnamed.ApiClient
import unnamed.IsoDateParser
import java.util.Locale

/**
 * The signed-in user's current wind alerts (v2/users/<id>/windalerts/): an alert names the spot,
 * its alert config, the model, the first matching hour and until when it holds. The last answer
 * is kept in [cache] under "windalertservice_<id>".
 */
class WindAlertServiceImpl(
    val apiClient: ApiClient,
    val cache: JsonCache,
    val accountService: UserService,
) {
    /** The cached alerts first (if any), then the server's. */
    fun loadWindAlerts(cached: Optional<List<WindAlert>>): Observable<ApiResult<List<WindAlert>>> {
        // userId is null unless the state is authenticated, so a logged-out user gets a single
        // result with an empty list.
        val userId = accountService.userId ?: return Observable.just(ApiResult(data = emptyList()))
        val key = String.format(Locale.US, "windalertservice_%s", userId.id)
        val url = String.format(Locale.US, "v2/users/%s/windalerts/", userId.id)
        // getUncached does its work on the io scheduler passed in; observeOn below moves the
        // results to the main thread.
        val fresh = apiClient.getUncached(url, Schedulers.io()).map { result ->
            val body = (result.data as? HttpResponse)?.body
            // A response with no body passes on the request's time data and exception, with null
            // data.
            if (body == null) {
                ApiResult<List<WindAlert>>(result.apiTimeData, null, result.exception)
            } else {
                val alerts = parse(body)
                // A failed cache write is only logged, and the parsed alerts are still returned.
                try {
                    cache.writeJson(alerts.toTypedArray(), key)
                } catch (e: Exception) {
                    Timber.w(e)
                }
                ApiResult(result.apiTimeData, alerts, null)
            }
        }.toObservable().observeOn(AndroidSchedulers.mainThread())
        val first = cached.value
        // concatWith subscribes to fresh only after the cached item, so a caller sees at most two
        // results, the cached one first.
        return if (first != null) Observable.just(ApiResult(data = first)).concatWith(fresh) else fresh
    }

    companion object {
        @JvmStatic
        fun parse(body: String): List<WindAlert> {
            // parse is not inside the try, so a malformed body or a missing field throws
            // JSONException and ends the stream with an error.
            val array = JSONArray(body)
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                // src is matched to a ForecastModel name ignoring case, so "gfs" gives GFS; an
                // unknown name also falls back to GFS.
                val src = o.getString("src")
                WindAlert(
                    o.getString("sid"),
                    o.getInt("ac_id"),
                    ForecastModel.entries.firstOrNull { it.name.equals(src, ignoreCase = true) } ?: ForecastModel.GFS,
                    IsoDateParser.parseIso8601(o.getString("dt"), true).timeInMillis,
                    IsoDateParser.parseIso8601(o.getString("vu"), true).timeInMillis,
                )
            }
        }
    }
}
