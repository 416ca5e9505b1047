package com.galtevia.help

import android.content.Context
import java.io.IOException
import java.util.Locale

object HelpAssets {

    /**
     * Languages with their own asset file; any other language maps to the English file, so a
     * Japanese locale gets help-en.html.
     */
    val SUPPORTED_LANGUAGES = hashSetOf("en", "de", "fr", "it", "nl", "es", "pt")
    private const val FILE_EXTENSION = "html"

    fun resolveAssetPath(asset: String, context: Context?, locale: Locale?): String? {
        var path: String? = null

        val assets = context!!.assets
        try {
            // Only the root of the assets folder is listed, so help files must sit there; an
            // IOException leaves the result null.
            val validAssetPaths = assets.list("").orEmpty().toMutableList()
            val localeAsset = buildAssetFileName(asset, locale)
            val defaultAsset = buildAssetFileName(asset, null)

            // For asset "help" and a German locale this tries help-de.html, then help.html, and
            // returns null if neither exists.
            path = when {
                validAssetPaths.contains(localeAsset) -> localeAsset
                validAssetPaths.contains(defaultAsset) -> defaultAsset
                else -> null
            }
        } catch (e: IOException) {
            //noop
        }

        return path
    }

    /**
     * The headers sent with a page the app opens in a web view: the device's language, so the
     * server answers in it.
     */
    fun requestHeaders(url: String): Map<String, String> {
        return hashMapOf("Accept-Language" to Locale.getDefault().toLanguageTag())
    }

    fun buildAssetFileName(asset: String, locale: Locale?): String {
        return when (locale) {
            null -> String.format(Locale.US, "%s.%s", asset, FILE_EXTENSION)
            else -> {
                String.format(
                    Locale.US,
                    "%s-%s.%s",
                    asset,
                    if (locale.language in SUPPORTED_LANGUAGES) locale.language else Locale.ENGLISH.language,
                    FILE_EXTENSION
                )
            }
        }
    }
}
