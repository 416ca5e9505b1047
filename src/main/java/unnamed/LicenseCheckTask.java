package unnamed;

import android.widget.ImageView;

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
	    long msSinceCheck =
	            System.currentTimeMillis()
	            - ((AppPreferences)
	            ((BaseActivity)
	                    activityRef
	            .primary
	        ).preferences).
	    preferences.getLong("preference_key_last_license_check", 0);
	    long daysSinceCheck = msSinceCheck / (86400000L);

	    // -1 marks that no license check was ever stored
	    if (((AppPreferences)
	    		((BaseActivity) this.activityRef.primary).preferences).
				preferences.getLong("preference_key_last_license_check", 0) == 0) {
			daysSinceCheck = -1;
	    }

	    if (this.isRetry) {
			if (((BaseActivity)
							activityRef.primary).networkMonitor
		    		.a()
		    		.d()) {
						boolean applicationFlag = GalteviaApplication.N;
						m66.y();
						if (msSinceCheck > 604800000L) {

				    if (daysSinceCheck != -1) {
				    	((BaseActivity)
								activityRef.primary)
				    			.analyticsService
				    			.logEventWithParams("license_check_retry", String.valueOf(daysSinceCheck), "retry", null);
				    }
				    else {
				    	((BaseActivity)
								activityRef.primary)
				    			.analyticsService
				    			.logEventWithParams("license_check_retry", String.valueOf(daysSinceCheck), "retry_unchecked", null);
				    }

				    j8 dialog = new i8(
				    		((BaseActivity)activityRef.primary)
				    		).b();
		   			dialog.setTitle(R.string.license_check_failed_title_android);
		   			h8 controller = dialog.g;

		   			controller.t = null;
		   		   	controller.s = android.R.drawable.ic_dialog_alert;
		   		   	ImageView u = controller.u;

		   		   	if (u != null) {
		   		   		u.setVisibility(0);
		   		   		controller.u
		   		   			.setImageResource(
					   					controller.s
					   		);
		   		   	}

		   			dialog.setCancelable(false);
		   			dialog.j(((BaseActivity) activityRef.primary)
		   					.getString(R.string.license_check_retry_label_android));
		   			dialog.i(-1,
		   					((BaseActivity) activityRef.primary)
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

			((BaseActivity)
					activityRef.primary)
					.analyticsService
					.logEventWithParams("license_check_retry", String.valueOf((int) daysSinceCheck), "allow", null);
		}
		else {
			if(this.isHacked){
				((BaseActivity)
						activityRef.primary)
	   					.analyticsService
	   					.logEventWithParams("license_check_deny", null, "hacked", null);

				((BaseActivity)
						activityRef.primary)
					.finish();

				((BaseActivity)
						activityRef.primary)
	   					.startActivityWithValue(
	   							ActivityLicenseError.class, Boolean.TRUE);
	   			return;
			}

			if (msSinceCheck > 604800000L) {
				if (daysSinceCheck != -1) {

					((BaseActivity)
	    					activityRef.primary)
	    					.analyticsService
	    					.logEventWithParams("license_check_deny", String.valueOf((int) daysSinceCheck), "deny", null);
				}
			    else {
				    	((BaseActivity)
								activityRef.primary)
				    			.analyticsService
				    			.logEventWithParams("license_check_deny", String.valueOf((int) daysSinceCheck), "deny_unchecked", null);
			    }

				((BaseActivity)
						activityRef.primary)
					.finish();
				((BaseActivity)
						activityRef.primary)
		   			.startActivityWithValue(
		   					ActivityLicenseError.class, Boolean.FALSE);
			   }
				else {
					((BaseActivity)
							activityRef.primary)
		   					.analyticsService
		   					.logEventWithParams("license_check_deny", String.valueOf((int) daysSinceCheck), "allow", null);

				}
	   		}
		}
}
