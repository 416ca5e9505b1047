package com.galtevia.billing

import androidx.activity.OnBackPressedCallback
import com.galtevia.help.FragmentImprint

/**
 * Back press of a screen that shows a web page with its own history: kind 1 (the imprint) goes back
 * one page in its web view.
 */
class FragmentBackPressCallback(val fragment: FragmentImprint, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.webView?.goBack()
        fragment.updateBackState()
    }
}
