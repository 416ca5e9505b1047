package com.google.android.material.datepicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galtevia.feedback.FragmentFeedback;
import com.galtevia.help.MoreMenuClickListener2;
import com.galtevia.license.ActivityLicenseError;

import timber.log.Timber;

/**
 * Click handlers of several screens, told apart by kind: 5 is the licence error screen's restore
 * button, which opens the app's page in the store app (the same step as ClickDispatcher kind 0); 19 is
 * the feedback screen's send button, the more menu's feedback row (MoreMenuClickListener2 kind 1).
 */
public final class StoreOrFeedbackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StoreOrFeedbackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                ActivityLicenseError activity = (ActivityLicenseError) target;
                try {
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Only the store app may take it; without the store the click is logged.
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e);
                }
                return;
            }
            case 19: {
                FragmentFeedback fragment = (FragmentFeedback) target;
                new MoreMenuClickListener2(fragment.requireBaseActivity(), fragment).onClick(view);
                return;
            }
            default:
                throw new IllegalArgumentException("unknown click kind " + kind);
        }
    }
}
