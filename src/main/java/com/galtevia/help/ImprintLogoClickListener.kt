package com.galtevia.help

import android.view.View
import com.google.android.material.snackbar.Snackbar
import unnamed.AppPreferences

class ImprintLogoClickListener(val fragment: FragmentImprint) : View.OnClickListener {
    var clickCount = 0
    var lastClickTime : Long = 0

    override fun onClick(v: View) {
        val t = System.currentTimeMillis()
        if (lastClickTime == 0L) lastClickTime = t

        // A tap 5000 ms or more after the run's first tap starts a new run at count 1; taps after
        // the ninth in a run do nothing.
        if (t - lastClickTime < 5000) {
            clickCount++
        } else {
            clickCount = 1
            lastClickTime = t
        }

        if (clickCount == 9) {
            // enable enhanced settings
            Snackbar.make(v, 2132017546, Snackbar.LENGTH_SHORT).show()
            (fragment.preferences as AppPreferences).preferences.edit().putBoolean("preference_key_debug_enhanced_settings", true).apply()
        }
    }
}
