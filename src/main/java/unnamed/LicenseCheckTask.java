/*
 * Makes one license decision for the activity in activityRef.primary, based on the stored time of
 * the last license check. It computes the elapsed milliseconds and whole days, using -1 days when
 * nothing was stored. On a retry with a network connection and a check older than seven days, it
 * logs an event and shows a non-cancelable retry dialog; it then always logs "allow". Without a
 * retry, a hacked state or a check older than seven days logs a deny, finishes the activity and
 * opens ActivityLicenseError with TRUE or FALSE; otherwise it logs "allow".
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import app.base.GalteviaBaseActivity;

import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.license.ActivityLicenseError;

public final class LicenseCheckTask implements Runnable {

    public final TaggedHolder4 activityRef;
    public final boolean isRetry;
    public final boolean isHacked;

    public LicenseCheckTask(TaggedHolder4 activityRef, boolean isRetry, boolean isHacked) {
        this.activityRef = activityRef;
        this.isRetry = isRetry;
        this.isHacked = isHacked;
    }

	@Override
	public final void run() {
	    // A missing key reads as 0, so msSinceCheck becomes the whole current epoch time, far past
	    // any cutoff.
	    long msSinceCheck =
	            System.currentTimeMillis()
	            - ((AppPreferences)
	            ((GalteviaBaseActivity)
	                    activityRef
	            .primary
	        ).getPreferences()).
	    preferences.getLong("preference_key_last_license_check", 0);
	    // 86400000 ms is one day, and integer division truncates, so 10 days and 5 hours counts as
	    // 10.
	    long daysSinceCheck = msSinceCheck / (86400000L);

	    // -1 marks that no license check was ever stored
	    if (((AppPreferences)
	    		((GalteviaBaseActivity) this.activityRef.primary).getPreferences()).
				preferences.getLong("preference_key_last_license_check", 0) == 0) {
			daysSinceCheck = -1;
	    }

	    if (this.isRetry) {
			if (((GalteviaBaseActivity)
							activityRef.primary).getNetworkMonitor()
		    		.isConnected()
		    		) {
						boolean applicationFlag = GalteviaApplication.N;
						// 604800000 ms is seven days, and the comparison is strict, so a check
						// exactly seven days old does not trigger the dialog.
						if (msSinceCheck > 604800000L) {

				    if (daysSinceCheck != -1) {
				    	((GalteviaBaseActivity)
								activityRef.primary)
				    			.getAnalyticsService()
				    			.logEvent("license_check_retry", String.valueOf(daysSinceCheck), "retry", null);
				    }
				    else {
				    	((GalteviaBaseActivity)
								activityRef.primary)
				    			.getAnalyticsService()
				    			.logEvent("license_check_retry", String.valueOf(daysSinceCheck), "retry_unchecked", null);
				    }

				    AlertDialog dialog = new AlertDialog.Builder(
				    		((GalteviaBaseActivity)activityRef.primary)
				    		).create();
		   			dialog.setTitle(R.string.license_check_failed_title_android);
		   		   	dialog.setIcon(android.R.drawable.ic_dialog_alert);

		   			dialog.setCancelable(false);
		   			dialog.setMessage(((GalteviaBaseActivity) activityRef.primary)
		   					.getString(R.string.license_check_retry_label_android));
		   			// -1 is the dialog's positive button; tapping it runs DialogClickListener with
		   			// tag 2 on the same activity holder.
		   			dialog.setButton(-1,
		   					((GalteviaBaseActivity) activityRef.primary)
		   					.getString(R.string.generic_retry),
		   					new DialogClickListener(
		   							activityRef,
		   							(byte) 2));

		   			// failures to show the dialog are ignored
		   			try {
		   				dialog.show();
		   			}
		   			catch (Exception e) {}
				}
	   		}

			((GalteviaBaseActivity)
					activityRef.primary)
					.getAnalyticsService()
					.logEvent("license_check_retry", String.valueOf((int) daysSinceCheck), "allow", null);
		}
		else {
			// The hacked case returns right after opening the error screen, so none of the
			// time-based events are logged.
			if(this.isHacked){
				((GalteviaBaseActivity)
						activityRef.primary)
	   					.getAnalyticsService()
	   					.logEvent("license_check_deny", null, "hacked", null);

				((GalteviaBaseActivity)
						activityRef.primary)
					.finish();

				((GalteviaBaseActivity)
						activityRef.primary)
	   					.startActivityWithValue(
	   							ActivityLicenseError.class, Boolean.TRUE);
	   			return;
			}

			// The same seven-day cutoff applies. A never-stored check always lands here, because
			// its elapsed time is the full epoch time, and it is logged as "deny_unchecked".
			if (msSinceCheck > 604800000L) {
				if (daysSinceCheck != -1) {

					((GalteviaBaseActivity)
	    					activityRef.primary)
	    					.getAnalyticsService()
	    					.logEvent("license_check_deny", String.valueOf((int) daysSinceCheck), "deny", null);
				}
			    else {
				    	((GalteviaBaseActivity)
								activityRef.primary)
				    			.getAnalyticsService()
				    			.logEvent("license_check_deny", String.valueOf((int) daysSinceCheck), "deny_unchecked", null);
			    }

				((GalteviaBaseActivity)
						activityRef.primary)
					.finish();
				((GalteviaBaseActivity)
						activityRef.primary)
		   			.startActivityWithValue(
		   					ActivityLicenseError.class, Boolean.FALSE);
			   }
				else {
					((GalteviaBaseActivity)
							activityRef.primary)
		   					.getAnalyticsService()
		   					.logEvent("license_check_deny", String.valueOf((int) daysSinceCheck), "allow", null);

				}
	   		}
		}
}
