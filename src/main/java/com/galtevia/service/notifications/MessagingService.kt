package com.galtevia.service.notifications

import alerttemplate.TemplateFormatter
import android.app.Notification
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galtevia.R
import com.galtevia.api.WarningTimeParser
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastModel
import com.galtevia.data.ForecastPage
import com.galtevia.service.DeviceTokenRepository
import com.galtevia.service.DeviceTokenService
import com.galtevia.service.ForecastRepository
import com.galtevia.service.ForecastService2
import com.galtevia.service.ForecastUpdateStore
import com.galtevia.service.ServerClock
import com.galtevia.service.SessionService
import components.AppComponents
import app.legend.UnitFormatter
import injection.WindfinderComponent
import navargs.SpotForecastArgs
import preferences.UnitPreferences
import timber.log.Timber
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Receives push messages and, for wind forecast alerts that have not expired, posts a notification
 * that deep-links into the spot forecast.
 */
class MessagingService : FirebaseMessagingService() {

    lateinit var deviceTokenService: DeviceTokenService

    lateinit var correctedDateService: ServerClock

    lateinit var preferences: UnitPreferences

    lateinit var windAlertService: ForecastService2

    lateinit var staleForecastService: ForecastUpdateStore

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.e("Received message %s", message)

        Timber.e("Message Payload: %s", message.data)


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
                // Any dtl that cannot be parsed drops the whole message, so no notification is
                // shown.
                val first: Long = try {
                    WarningTimeParser.parse(dtlsStr, true).timeInMillis
                } catch (e: ParseException) {
                    Timber.b(e)
                    return
                }

                val firstUTC: Long = try {
                    WarningTimeParser.parse(dtlsStr, false).timeInMillis
                } catch (e: ParseException) {
                    Timber.b(e)
                    return
                }

                // A missing or unparsable lupd does not drop the message; it becomes -1 instead.
                val lastModelUpdateTimestamp = if (lastModelUpdate != null) try {
                    WarningTimeParser.parse(lastModelUpdate, true).timeInMillis
                } catch (e: ParseException) {
                    Timber.b(e)
                    -1L
                } else {
                    -1L
                }

                // A missing vu becomes -1, meaning no expiry. An unparsable vu drops the message.
                val validUntilTimestamp: Long = try {
                    if (validUntil != null) {
                        WarningTimeParser.parse(validUntil, true).timeInMillis
                    } else -1L
                } catch (e: ParseException) {
                    Timber.b(e)
                    return
                }

                // Only the wind_fc alert type, matched case-insensitively, with alert id, spot id
                // and source all present, produces a payload.
                if (alertId != null && spotId != null && src != null &&
                    type != null && type.lowercase(Locale.US) == "wind_fc".lowercase(Locale.US)
                ) {
                    val alertIdInt: Int
                    try {
                        // A non-numeric alert id ignores the event, because the id is later needed
                        // as the notification id.
                        alertIdInt = Integer.parseInt(alertId)
                    } catch (e: NumberFormatException) {
                        // ignore event
                        return
                    }

                    val source: ForecastModel = try {
                        // The source label is matched case-insensitively. An unknown label falls
                        // back to GFS.
                        ForecastModel.valueOf(src.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        // Ignore unknown value, but log for debugging
                        Timber.b(e)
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
            // Server-corrected time is preferred for the expiry check. Device time is used only
            // when it is unavailable.
            val timestamp = correctedDateService.serverTime ?: System.currentTimeMillis()

            // An alert past its validUntil is dropped silently. -1 means no limit.
            if (it.validUntil == -1L || it.validUntil >= timestamp) {

                // Remember the newest model update for this forecast model
                val modelUpdate = it.lastModelUpdate
                val cacheKey = ForecastUpdateStore.cacheKey(it.source)
                // The stored update only moves forward, so an older push never replaces a newer
                // known model update.
                staleForecastService.store.get(Long::class.java, cacheKey)
                    .subscribe { knownUpdate ->
                        if (knownUpdate < modelUpdate) {
                            staleForecastService.store.put(modelUpdate, cacheKey)
                        }
                    }

                // Replace the cached wind alerts of the current user with an empty result
                val forecastRepository = windAlertService as ForecastRepository
                val emptyResult = ApiResult.success(ApiTimeData(), ArrayList<Any>())
                val userId = forecastRepository.session.userService.userId
                // For example, user id 42 gives the key "windalertservice_42".
                val windAlertCacheKey = String.format(Locale.US, "windalertservice_%s", userId.id)
                // The current user's cached wind alerts are overwritten with an empty list.
                forecastRepository.cache.put(emptyResult, windAlertCacheKey)

                val unitFormatter = UnitFormatter(applicationContext, preferences)
                val templateFormatter = TemplateFormatter(applicationContext, unitFormatter)

                // GFS alerts open the forecast page; every other model opens the superforecast
                // page.
                val page =
                    if (it.source == ForecastModel.GFS) ForecastPage.FORECAST else ForecastPage.SUPERFORECAST
                // The day is taken in UTC from firstMatchUTC, so the target day does not shift
                // with the device time zone. For example, 0 ms gives day 1.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.timeInMillis = it.firstMatchUTC
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                val bundle = SpotForecastArgs.create(it.spotId, page, dayOfYear, null, 20).toBundle()
                bundle.putString("app_start", "windfc_alert")

                val pendingIntent = NavDeepLinkBuilder(applicationContext)
                    .setGraph(R.navigation.nav_graph)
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
                        // Any failure while resolving the template falls back to the plain body.
                        // That includes a field formatting to null through the !! check. For
                        // example, "Wind {speed}" with speed formatted as "20 kts" becomes "Wind
                        // 20 kts".
                        try {
                            val fields = TemplateFormatter.parseTemplateData(it.templateData)
                            var resolved: String? = it.templateBody
                            for (field in fields) {
                                val value = templateFormatter.format(field)
                                resolved = resolved!!.replace("{" + field.key + "}", value!!)
                            }
                            resolved
                        } catch (e: Exception) {
                            it.body
                        }
                    } else {
                        // With no usable template the body is used as is, and it may be null.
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
                // Without the notification permission nothing is posted, although the caches above
                // have already been updated.
                if (ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Using the alert id as the notification id means a repeated alert replaces
                    // its earlier notification instead of stacking.
                    notificationManager.notify(it.alertId, notification)
                }
            }
        }
    }

    /**
     * A new token is registered only for a logged-in user. The subscription is kept in the
     * repository.
     */
    override fun onNewToken(token: String) {
        Timber.e("on new token %s", token)
        val deviceTokenRepository = deviceTokenService as DeviceTokenRepository
        val userService = deviceTokenRepository.userService
        if (userService.isLoggedIn()) {
            val disposable = deviceTokenRepository.registerToken(token, true, userService.userId).subscribe()
            deviceTokenRepository.tokenDisposable.set(disposable)
        }
    }

    /**
     * The lateinit fields are filled here before any message is handled. A missing component fails
     * the service creation.
     */
    override fun onCreate() {
        super.onCreate()
        val galteviaComponent: WindfinderComponent =
            AppComponents.fromContext(applicationContext)
                ?: throw IllegalStateException("Cannot get galtevia component")

        deviceTokenService = galteviaComponent.authProvider.get() as DeviceTokenService
        correctedDateService = galteviaComponent.gateProvider.get() as ServerClock
        preferences = galteviaComponent.contextProvider.get() as UnitPreferences
        windAlertService = galteviaComponent.spotProvider.get() as ForecastService2
        staleForecastService = galteviaComponent.mapProvider.get() as ForecastUpdateStore
        val sessionService = galteviaComponent.loginProvider.get() as SessionService
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
