package com.galtevia.billing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens pages of the app store. */
object PlayMarketClient {
    /** Opens the store's [url] (e.g. where the user manages subscriptions); nothing opens without a browser or store. */
    @JvmStatic
    fun activityNavigate(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
