package com.galtevia.billing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import timber.log.Timber

/** What a message to support is about. */
enum class ContactType { ERROR }

/** Writes a message to support in the device's mail app, its subject naming the type, the category and the device. */
object ContactFormSender {
    private const val ADDRESS = "android@company.example"

    @JvmStatic
    fun prepareAndStart(activity: Activity, type: ContactType, category: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, "$type: $category (Android ${Build.VERSION.RELEASE}, ${Build.MODEL})")
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
