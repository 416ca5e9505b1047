package com.galtevia.api

import java.util.Locale

object LanguageHelper {
    /** The language the app runs in (the device's), as an ISO 639 code. */
    @JvmStatic
    fun appLanguage(): String = Locale.getDefault().language
}
