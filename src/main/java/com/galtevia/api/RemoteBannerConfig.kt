/*
 * Builds ad banner settings from a JSON string held in remote config. It starts from
 * BannerSettings defaults and overwrites only the fields the JSON supplies. JSON and parsing
 * failures are swallowed, so fields written before a failure keep their parsed values. A separate
 * property reads another remote config key to decide whether banners are shown as interstitials.
 */
package com.galtevia.api

import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.data.BannerSettings
import com.galtevia.service.RemoteConfigService
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.LinkedHashMap
import java.util.Locale

class RemoteBannerConfig(val remoteConfigService: RemoteConfigService) {

    fun parseBannerSettings(): BannerSettings {

        val adSettingsJsonString =
            remoteConfigService.getString("BANNER_SETTINGS_ANDROID_V2")
        val bannerSettings = BannerSettings()

        // parse ad settings JSON if present
        if (!adSettingsJsonString.isNullOrBlank()) {
            try {
                // Analyse JSON
                val adSettingsJson = try {
                    JSONTokener(adSettingsJsonString).nextValue()
                } catch (jex: JSONException) {
                    throw GalteviaJSONParsingException("JA-03", jex)
                }
                // A non-object root, such as an array, becomes JA-04 and is caught below, which
                // gives the same result as a blank value.
                if (adSettingsJson is JSONObject) {
                    // read bottom banner id
                    val bannerId =
                        adSettingsJson.optString("bottom_banner_id", bannerSettings.bottomBannerId)
                    bannerSettings.bottomBannerId = bannerId

                    // read interstitial settings
                    val mapListInterstitialJson = adSettingsJson.optJSONObject(
                        "interstitial"
                    )
                    if (mapListInterstitialJson != null) {
                        // optString without a fallback writes an empty string when "adunit" is
                        // missing, and "fc" falls back to 86400 seconds. So {"fc":600} yields an
                        // empty id capped at 600.
                        bannerSettings.interstitialId = mapListInterstitialJson.optString("adunit")
                        bannerSettings.interstitialFrequencyCappingSecs =
                            mapListInterstitialJson.optInt("fc", 86400)
                    }

                    // read map interstitial settings
                    val interstitialMapJson = adSettingsJson.optJSONObject(
                        "interstitial_map"
                    )
                    if (interstitialMapJson != null) {
                        bannerSettings.mapInterstitialId = interstitialMapJson.optString("adunit")
                        bannerSettings.mapInterstitialFrequencyCappingSecs =
                            interstitialMapJson.optInt("fc", 86400)
                    }

                    // get adaptive forecast banner flag
                    bannerSettings.isAdaptiveForecastBanners =
                        adSettingsJson.optBoolean("adaptive_forecast_banners")
                    // The adaptive flag above defaults to false when absent, and the maximum
                    // height defaults to 350.
                    bannerSettings.adaptiveForecastBannersMaxHeight =
                        adSettingsJson.optInt("adaptive_forecast_banners_max_height", 350)

                    val forecastBannerJson = adSettingsJson.optJSONObject(
                        "forecast_banners"
                    )
                    if (forecastBannerJson != null) {

                        // read out ad units keyed by their numeric id, skipping non-numeric keys
                        val adHash: MutableMap<Int, String> = LinkedHashMap()
                        // Only keys that Integer.parseInt accepts are kept, so
                        // {"3":"a","x":"b","-1":"c"} yields {3="a", -1="c"}. "03" and "3" both map
                        // to 3, and the later one in keys() order wins. A JSONException here jumps
                        // to the outer catch and leaves forecastBannerAdUnits unassigned.
                        forecastBannerJson.keys().forEach { cycle ->
                            try {
                                val cycleId = Integer.parseInt(cycle)
                                val adUnit = forecastBannerJson.getString(cycle)
                                adHash[cycleId] = adUnit
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                        bannerSettings.forecastBannerAdUnits = adHash
                    }
                } else {
                    throw GalteviaJSONParsingException("JA-04")
                }
            } catch (ignored: GalteviaJSONParsingException) {
            } catch (ignored: JSONException) {
            }
        }
        return bannerSettings
    }

    val isBannerInterstitial: Boolean
        get() {
            val bannerDisplay = remoteConfigService.getString(
                "BANNER_DISPLAY"
            )
            // Upper-casing with Locale.US makes the match case-insensitive, so "interstitial"
            // counts too. Any other value gives false, and the key is read again on every access.
            return bannerDisplay.uppercase(Locale.US) == "INTERSTITIAL"
        }


}
