package com.google.android.ump;

/** Stand-in for the UMP SDK's consent form callbacks (the UMP SDK is not served here). */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
