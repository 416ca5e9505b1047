/*
 * Parses the help screen's navigation bundle: the "url" key must be present, but its value may be
 * null, and FragmentHelp then substitutes a default address.
 */
package com.galtevia.help

import android.os.Bundle

data class FragmentHelpArgs(
    val url: String?
) {
    companion object {
        fun fromBundle(bundle: Bundle): FragmentHelpArgs {
            bundle.setClassLoader(FragmentHelpArgs::class.java.classLoader)
            // The presence check tells an absent key apart from a key stored with a null value;
            // only the absent key throws.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
            return FragmentHelpArgs(url)
        }
    }
}
