package api

import com.galtevia.data.ApiResult
import com.galtevia.data.WeatherWarningAPIResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.ApiClient
import unnamed.LanguageProvider
import unnamed.ResponseParser
import java.net.URLEncoder

/**
 * The weather warnings for a spot on the API client (v2/weatherwarnings/), in the app's language.
 */
class WeatherWarningDataSource(private val apiClient: ApiClient) {

    @Suppress("UNCHECKED_CAST")
    fun fetchWarnings(spotId: String): Single<ApiResult<WeatherWarningAPIResult>> {
        val path = "v2/weatherwarnings/?spot_id=" + URLEncoder.encode(spotId, "UTF-8").replace("+", "%20") +
            "&lang=" + currentLocale()
        return ResponseParser(13.toByte()).parse(apiClient.get(path, Schedulers.io())) as Single<ApiResult<WeatherWarningAPIResult>>
    }
}

/** The language the warnings are asked for (and cached under). */
fun currentLocale(): String = LanguageProvider.getLanguage()
