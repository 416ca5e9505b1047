package com.galtevia.help

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.legend.DimensionUtils

class ProgressChromeClient(val progressView: View?) : WebChromeClient() {

    /**
     * Every update shows the view, and only progress 100 hides it, so any later load shows it
     * again.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        synchronized(DimensionUtils::class.java) {
            if (progressView != null) progressView.visibility = View.VISIBLE
        }
        if (newProgress == 100) {
            synchronized(DimensionUtils::class.java) {
                if (progressView != null) progressView.visibility = View.GONE
            }
        }
    }
}
