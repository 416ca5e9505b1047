/*
 * Registers a push token with the backend for one user. registerToken builds a JSON body holding
 * the token, its enabled flag and device facts (SDK level, 24-hour clock setting, pro edition
 * flag, default locale). It PUTs the body to that user's devicetokens path on the io scheduler and
 * maps the reply to an ApiResult of the response's success flag.
 */
package com.galtevia.service

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import com.galtevia.api.exception.GalteviaUnexpectedErrorException
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.ApiResult
import com.galtevia.data.HttpResponse
import com.galtevia.data.user.UserId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ApiClient
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Sends the push token with what the backend words the alerts by (SDK version, 12/24 hour clock,
 * edition, locale) to v2/users/<id>/devicetokens/. [tokenDisposable] holds the registration under
 * way, so a newer one can replace it.
 */
class DeviceTokenRepository(
    private val context: Context,
    private val apiClient: ApiClient,
    val userService: UserService,
) : DeviceTokenService {

    val tokenDisposable = AtomicReference<Disposable?>()

    override fun registerToken(token: String, enabled: Boolean, userId: UserId?): Single<ApiResult<Boolean>> {
        // Without a user id no request is made; the caller gets an error result at once.
        if (userId == null) {
            return Single.just(ApiResult.error(GalteviaUnexpectedErrorException("no user", null)))
        }
        val body = JSONObject()
            .put("deviceToken", token)
            .put("enabled", enabled)
            .put("sdkVersion", Build.VERSION.SDK_INT)
            .put("is24HourFormat", DateFormat.is24HourFormat(context))
            .put("isProVersion", GalteviaApplication.isPro)
            .put("locale", Locale.getDefault().toString())
        val path = String.format(Locale.US, "v2/users/%s/devicetokens/", userId.id)
        // A failed request or an absent response becomes an error result that carries the
        // request's exception.
        return apiClient.put(path, body.toString(), Schedulers.io()).map { result ->
            val response = result.data as HttpResponse?
            if (result.exception != null || response == null) {
                ApiResult.error<Boolean>(result.exception)
            } else {
                // optBoolean gives false when the body lacks a success field, so a reply of {}
                // yields success(false). A body that is not JSON makes the JSONObject constructor
                // throw inside map, which fails the Single.
                ApiResult.success(result.apiTimeData, JSONObject(response.body).optBoolean("success"))
            }
        }
    }
}
