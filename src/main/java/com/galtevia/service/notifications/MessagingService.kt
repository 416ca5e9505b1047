/*
 * Turns incoming push messages into wind-forecast alert notifications and re-registers the device
 * token when it changes. onMessageReceived reads string fields from the message data, parses the
 * dates, alert id and model into a WindAlertPayload, and drops the message if a required piece is
 * missing or unreadable. A payload that is still valid causes three things: the model update is
 * stored, the user's cached wind alerts are overwritten, and a notification is posted that
 * deep-links to the spot forecast for the matching day. onCreate fills every lateinit dependency
 * from the app component, so it must run before either callback uses them.
 */
package com.galtevia.service.notifications

import alerttemplate.TemplateFormatter
import cache.JsonCache
import android.app.Notification
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galtevia.R
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.service.DeviceTokenRepository
import com.galtevia.service.DeviceTokenService
import com.galtevia.service.ForecastUpdateStore
import com.galtevia.service.ServerClock
import com.galtevia.service.UserService
import injection.AppComponents
import navargs.SpotForecastArgs
import unnamed.AppComponent
import unnamed.IsoDateParser
import unnamed.UnitFormatter
import unnamed.WindDataSource
import timber.log.Timber
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class MessagingService : FirebaseMessagingService() {

    lateinit var deviceTokenService: DeviceTokenService

    lateinit var correctedDateService: ServerClock

    lateinit var preferences: WindDataSource

    lateinit var windAlertCache: JsonCache

    lateinit var userService: UserService

    lateinit var staleForecastService: ForecastUpdateStore

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.e("Received message %s", message)

        Timber.e("Message Payload: %s", message.data)


        // Each value is read as a nullable string, so a key absent from the data map simply yields
        // null.
        val spotId = message.data["spot_id"] as String?
        val alertId = message.data["alert_id"] as String?
        val src = message.data["src"] as String?
        val dtlsStr = message.data["dtl"] as String?

        val title = message.data["title"] as String?
        val body = message.data["body"] as String?

        val templateBody = message.data["template_body"] as String?
        val templateData = message.data["template_data"] as String?

        val validUntil = message.data["vu"] as String?
        val lastModelUpdate = message.data["lupd"] as String?

        val type = message.data["alert_type"] as String?


        val payload: WindAlertPayload? =
            if (dtlsStr == null) null
            else {
                // The same dtl string is parsed twice, once with the flag true and once with
                // false; a parse failure returns from onMessageReceived, so the message is dropped
                // and no notification appears.
                val first: Long = try {
                    IsoDateParser.parseIso8601(dtlsStr, true).timeInMillis
                } catch (e: ParseException) {
                    Timber.e(e)
                    return
                }

                val firstUTC: Long = try {
                    IsoDateParser.parseIso8601(dtlsStr, false).timeInMillis
                } catch (e: ParseException) {
                    Timber.e(e)
                    return
                }

                // Unlike the other dates, an unreadable or missing lupd is not fatal and falls
                // back to -1.
                val lastModelUpdateTimestamp = if (lastModelUpdate != null) try {
                    IsoDateParser.parseIso8601(lastModelUpdate, true).timeInMillis
                } catch (e: ParseException) {
                    Timber.e(e)
                    -1L
                } else {
                    -1L
                }

                // A missing vu becomes -1, which later means no expiry, but a present and
                // malformed vu drops the whole message.
                val validUntilTimestamp: Long = try {
                    if (validUntil != null) {
                        IsoDateParser.parseIso8601(validUntil, true).timeInMillis
                    } else -1L
                } catch (e: ParseException) {
                    Timber.e(e)
                    return
                }

                // Only "wind_fc" alerts, matched case-insensitively, that carry alert id, spot id
                // and source become a payload; title and body may still be null, and any other
                // message leaves payload null so nothing further happens.
                if (alertId != null && spotId != null && src != null &&
                    type != null && type.lowercase(Locale.US) == "wind_fc".lowercase(Locale.US)
                ) {
                    val alertIdInt: Int
                    try {
                        // A non-numeric alert id ends handling without logging.
                        alertIdInt = Integer.parseInt(alertId)
                    } catch (e: NumberFormatException) {
                        // ignore event
                        return
                    }

                    val source: ForecastModel = try {
                        // The source is upper-cased to match the enum constant name, e.g. "gfs"
                        // becomes GFS; an unknown label falls back to GFS.
                        ForecastModel.valueOf(src.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        // Ignore unknown value, but log for debugging
                        Timber.e(e)
                        // Use default value if unknown label
                        ForecastModel.GFS
                    }

                    val windAlertPayload = WindAlertPayload(
                        spotId, first, firstUTC, source, alertIdInt,
                        title, body,
                        templateBody,
                        templateData,
                        validUntilTimestamp,
                        lastModelUpdateTimestamp
                    )
                    windAlertPayload
                } else null
            }

        payload?.let {
            // The server-corrected time is preferred, and the device clock is used only when that
            // is null.
            val timestamp = correctedDateService.serverTime ?: System.currentTimeMillis()

            // The check is inclusive: a vu of 1000 ms is still shown at timestamp 1000 but skipped
            // at 1001; -1 always passes.
            if (it.validUntil == -1L || it.validUntil >= timestamp) {

                // Remember the newest model update for this forecast model
                val modelUpdate = it.lastModelUpdate
                // This runs even when lastModelUpdate is the -1 fallback.
                staleForecastService.store(modelUpdate, it.source)

                // Replace the cached wind alerts of the current user with an empty result
                val emptyResult = ApiResult.success(ApiTimeData(), ArrayList<Any>())
                val userId = userService.userState.userId
                // For a user id of 42 the key is "windalertservice_42", so only that user's cache
                // entry is overwritten.
                val windAlertCacheKey = String.format(Locale.US, "windalertservice_%s", userId.id)
                windAlertCache.writeJson(emptyResult, windAlertCacheKey)

                val unitFormatter = UnitFormatter(applicationContext, preferences)
                val templateFormatter = TemplateFormatter(applicationContext, unitFormatter)

                // Only GFS opens the FORECAST page; every other model opens SUPERFORECAST, while
                // unknown sources, already mapped to GFS, open FORECAST.
                val page =
                    if (it.source == ForecastModel.GFS) ForecastPage.FORECAST else ForecastPage.SUPERFORECAST
                // A UTC calendar makes the day of year independent of the device zone, e.g. a
                // first match at 1 Feb 00:30 UTC gives day 32.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.timeInMillis = it.firstMatchUTC
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                val bundle = SpotForecastArgs.create(it.spotId, page, dayOfYear, null, 20).toBundle()
                // The launch marker travels in the same bundle that becomes the deep-link
                // arguments.
                bundle.putString("app_start", "windfc_alert")

                val pendingIntent = NavDeepLinkBuilder(applicationContext)
                    .setGraph(R.xml.navigation_graph_main)
                    .setDestination(2131362264)
                    .setArguments(bundle)
                    .createPendingIntent()

                val channelId = resources.getString(2132017946)
                val builder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(2131231236)
                    .setContentTitle(it.title)

                // Fill the {key} placeholders of the template with formatted values
                val text: String? =
                    if (it.templateBody != null && it.templateData != null &&
                        it.templateBody.isNotEmpty() && it.templateData.isNotEmpty()
                    ) {
                        // Any exception while parsing or formatting the fields, including a null
                        // formatted value hitting !!, falls back to the plain body.
                        try {
                            val fields = TemplateFormatter.parseTemplateData(it.templateData)
                            var resolved: String? = it.templateBody
                            for (field in fields) {
                                val value = templateFormatter.format(field)
                                // Each {key} placeholder is replaced in turn, e.g. body "Wind {w}"
                                // with w formatted as "12 kn" becomes "Wind 12 kn".
                                resolved = resolved!!.replace("{" + field.key + "}", value!!)
                            }
                            resolved
                        } catch (e: Exception) {
                            it.body
                        }
                    } else {
                        // When no usable template exists the body is used as is, and it may be
                        // null.
                        it.body
                    }

                builder.setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setLights(ContextCompat.getColor(applicationContext, 2131100602), 800, 800)
                    .setCategory(NotificationCompat.CATEGORY_REMINDER)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setNumber(0)
                val notification = builder.build()

                val notificationManager = NotificationManagerCompat.from(this)
                // Without the notification permission the notification is built but silently not
                // posted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The alert id is the notification id, so a later message with the same id
                    // replaces the earlier notification.
                    notificationManager.notify(it.alertId, notification)
                }
            }
        }
    }

    /**
     * A new token is registered only while the user is logged in; otherwise it is only logged.
     */
    override fun onNewToken(token: String) {
        Timber.e("on new token %s", token)
        val deviceTokenRepository = deviceTokenService as DeviceTokenRepository
        val userService = deviceTokenRepository.userService
        if (userService.isLoggedIn) {
            // The subscription is stored through the repository's tokenDisposable instead of being
            // dropped here.
            val disposable = deviceTokenRepository.registerToken(token, true, userService.userId).subscribe()
            deviceTokenRepository.tokenDisposable.set(disposable)
        }
    }

    /**
     * A missing app component throws IllegalStateException, so the service cannot run with unset
     * dependencies.
     */
    override fun onCreate() {
        super.onCreate()
        val galteviaComponent: AppComponent =
            AppComponents.fromContext(applicationContext)
                ?: throw IllegalStateException("Cannot get galtevia component")

        deviceTokenService = galteviaComponent.deviceTokenServiceProvider.get()
        correctedDateService = galteviaComponent.serverClockProvider.get()
        preferences = galteviaComponent.preferencesProvider.get()
        windAlertCache = galteviaComponent.jsonCacheProvider.get()
        userService = galteviaComponent.userStateServiceProvider.get()
        staleForecastService = galteviaComponent.forecastUpdateStoreProvider.get()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
