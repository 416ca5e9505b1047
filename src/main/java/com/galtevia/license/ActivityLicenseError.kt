/*
 * Shows the license-error screen: it inflates the invalid-purchase layout, runs the base toolbar
 * and ad setup, renders an HTML string resource into the message view, attaches a
 * StoreOrFeedbackClickListener to the image button and pads the content view for the system bars.
 */
package com.galtevia.license

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.base.GalteviaBaseActivity
import com.google.android.material.datepicker.StoreOrFeedbackClickListener
import com.galtevia.R
import io.sentry.clientreport.SystemBarsPaddingListener

class ActivityLicenseError : GalteviaBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invalid_purchase)
        setupToolbarAndAds()
        setTitle(R.string.license_error_title)
        val licenseErrorMessage = findViewById<TextView>(R.id.invalidPurchaseMessageTextView)
        val rawHtml = getString(R.string.license_error_message)
        // Legacy mode separates block-level HTML elements with blank lines.
        val formattedHtml: Spanned = Html.fromHtml(rawHtml, Html.FROM_HTML_MODE_LEGACY)
        licenseErrorMessage.text = formattedHtml
        // Without LinkMovementMethod the anchor spans produced by fromHtml would display but would
        // not react to taps.
        licenseErrorMessage.movementMethod = LinkMovementMethod.getInstance()
        val restorePurchaseButton = findViewById<ImageView>(R.id.restorePurchaseButton)
        restorePurchaseButton.setOnClickListener(StoreOrFeedbackClickListener(this, 5))
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), SystemBarsPaddingListener(16))
    }
}
