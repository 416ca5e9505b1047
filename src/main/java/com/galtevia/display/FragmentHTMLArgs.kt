/*
 * Reads the optional asset name and external URL from a fragment argument bundle into an immutable
 * value.
 */
package com.galtevia.display

import android.os.Bundle

data class FragmentHTMLArgs(val assetName: String?, val externalURL: String?) {

    companion object {
        fun fromBundle(bundle: Bundle): FragmentHTMLArgs {
            return FragmentHTMLArgs(bundle.getString("assetName"), bundle.getString("externalURL"))
        }
    }
}
