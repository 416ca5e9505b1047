package com.galtevia.billing

import android.app.Activity
import android.os.Build
import app.ui.util.ViewHelpers

/** What a message to support is about. */
enum class ContactType { ERROR }

/** Writes a message to support in the device's mail app, its subject naming the type, the category and the device. */
object ContactFormSender {
    private const val ADDRESS = "android@company.example"

    @JvmStatic
    fun prepareAndStart(activity: Activity, type: ContactType, category: String) {
        ViewHelpers.startMail(activity, ADDRESS, "$type: $category (Android ${Build.VERSION.RELEASE}, ${Build.MODEL})")
    }
}
