/*
 * Shows a text dump of diagnostic values: service state from ViewHelpers, memory class, app-open
 * counts, the API base URL and the messaging token. onResume renders it at once without the token.
 * It renders it again only when the token request succeeds with a result, so the token line shows
 * up later or not at all.
 */
package com.galtevia.help;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;

import app.ui.util.ViewHelpers;
import unnamed.AppConfig;

/**
 * Activity showing debug information.
 */
public final class ActivityDebugInfo extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug_info);
		setSpot((Spot) null);
		setHomeAsUpEnabled(true);

		String title = getString(R.string.activity_debug_info);
		setActionBarTitle(title);
	}


	@Override
	protected void onResume() {
		super.onResume();
		showDebugInfo(null);
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
				task -> {
					if (task.isSuccessful() && task.getResult() != null) {
						showDebugInfo(task.getResult());
					}
				});

	}


	private void showDebugInfo(String fcmId) {
		TextView textView = (TextView) findViewById(R.id.textview_debug_info);

		String debugInfo = ViewHelpers.buildDebugInfo(getPaymentService(), getUserService());
		ActivityManager activityManager =
				(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// -1 marks that no ActivityManager was returned.
		int memClass = (activityManager == null) ? -1 : activityManager.getMemoryClass();
		debugInfo += "\n" + "Memory Class     : " + memClass;

		debugInfo += "\n" + "App Open count         : " + getAppOpenCountService().getTotalOpenCount();
		debugInfo += "\n" + "App Open count today   : " +
				getAppOpenCountService().countOpenings(1);
		debugInfo += "\n" + "App Open count -7 days : " +
				getAppOpenCountService().countOpenings(7);
		debugInfo += "\n" + "App Open count -30 days: " +
				getAppOpenCountService().countOpenings(30);

		debugInfo += "\n";

		// Under its "Stage API URL" label this prints the base URL the app talks to (AppConfig's
		// setting), whichever environment that is.
		debugInfo += "\n" + "Stage API URL          : " + AppConfig.current.baseUrl;

		debugInfo += "\n";
		debugInfo += "\n";


		if (fcmId != null) {
			debugInfo += "\n" + "FCM Device Token:\n" + fcmId;
		}

		textView.setText(debugInfo);
	}

}
