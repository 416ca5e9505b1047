package com.galtevia.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.galtevia.R

/** The notification channel the wind alerts are posted to (made at the app's start, Android 8 and later). */
object WindAlertChannel {
    @JvmStatic
    fun create(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.getString(R.string.wind_alert_notification_channel_id),
                context.getString(R.string.wind_alert_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
