/*
 * Holds a fixed table of twenty country centre positions, each paired with its two-letter code,
 * and a helper that reads a locale's country as an upper-case code that can be matched against
 * those codes.
 */
package com.galtevia.service

import com.galtevia.data.Position
import java.util.Locale

/** Where the map opens when it has no saved place: the centre of the user's country. */
object CountryTable {
    /**
     * Upper-casing under Locale.US keeps the result independent of the device's default locale;
     * for example, a de_AT locale gives "AT", which matches the Austria entry.
     */
    @JvmStatic
    fun countryCode(locale: Locale): String = locale.country.uppercase(Locale.US)

    /** Country centres with their ISO codes. */
    @JvmField
    val countryCenters: List<Pair<Position, String>> = listOf(
        Position(51.1657, 10.4515) to "DE",
        Position(47.5162, 14.5501) to "AT",
        Position(46.8182, 8.2275) to "CH",
        Position(52.1326, 5.2913) to "NL",
        Position(50.5039, 4.4699) to "BE",
        Position(46.2276, 2.2137) to "FR",
        Position(40.4637, -3.7492) to "ES",
        Position(39.3999, -8.2245) to "PT",
        Position(41.8719, 12.5674) to "IT",
        Position(55.3781, -3.4360) to "GB",
        Position(53.1424, -7.6921) to "IE",
        Position(56.2639, 9.5018) to "DK",
        Position(60.4720, 8.4689) to "NO",
        Position(60.1282, 18.6435) to "SE",
        Position(51.9194, 19.1451) to "PL",
        Position(39.0742, 21.8243) to "GR",
        Position(38.9637, 35.2433) to "TR",
        Position(37.0902, -95.7129) to "US",
        Position(-25.2744, 133.7751) to "AU",
        Position(-30.5595, 22.9375) to "ZA",
    )
}
