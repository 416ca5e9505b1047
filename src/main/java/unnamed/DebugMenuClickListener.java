/*
 * Handles clicks in a debug dialog by comparing the pressed button id with the five ids given to
 * the constructor and acting on the first match. The info button parses the shared DebugInfo's ad
 * data as a query string and shows it as key = value lines in an alert with Share and Close
 * buttons, but only when that DebugInfo's context is an Activity. The preview and troubleshooting
 * buttons queue a DebugRunnable on the background executor. Each run-mode button queues a
 * DebugRunnable on the UI executor when the feature flag is enabled, and otherwise a
 * PermissionCheckRunnable on the background executor. An id that matches none of them does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
	public final DebugInfo info;
	public final int creativePreviewButtonId, troubleshootingButtonId, runModeOneId, runModeTwoId, infoButtonId;
	/**
	 * The first int becomes infoButtonId, which is not the order in which the fields are declared.
	 */
	public DebugMenuClickListener(DebugInfo x, int dialogButtonID, int previewButtonID, int troubleshootingButtonID, int debugRunModeOneID, int debugRunModeTwoID) {
		super();
		info = x;
		infoButtonId = dialogButtonID;
		creativePreviewButtonId = previewButtonID;
		troubleshootingButtonId = troubleshootingButtonID;
		runModeOneId = debugRunModeOneID;
		runModeTwoId = debugRunModeTwoID;
	}


	@Override
	public final void onClick(DialogInterface dialogInterface, int buttonID) {
		FeatureFlags flags = info.flags;
		if(buttonID == infoButtonId) {
			Context context = info.context;
			if(context instanceof Activity) {
				String adUrl = info.adData;
				String adInfo;
				if(TextUtils.isEmpty(adUrl)) {
					adInfo = "No debug information";
				}
				else {
					// Plus signs are rewritten as %20 before the string is set as an
					// already-encoded query, for example a=b+c becomes a=b%20c.
					String encodedQuery = adUrl.replaceAll("\\+", "%20");
					Uri uri = new Uri.Builder().encodedQuery(encodedQuery).build();

					StringBuilder stringBuilder = new StringBuilder();
					DebugUtils debugUtils = AppServices.INSTANCE.debugUtils;
					HashMap adInfoMap = DebugUtils.parseQuery(uri);

					for(Object key : adInfoMap.keySet()) {
						stringBuilder.append(((String)key));
						stringBuilder.append(" = ");
						stringBuilder.append(((String)adInfoMap.get(key)));
						stringBuilder.append("\n\n");
					}
					// Trimming drops the blank line left after the last pair.
					adInfo = stringBuilder.toString().trim();
				}
				// Ad data that yields no pairs gives an empty string, which falls back to the same
				// placeholder.
				if(TextUtils.isEmpty(adInfo)) {
					adInfo =  "No debug information";}
				DebugUtils debugUtils = AppServices.INSTANCE.debugUtils;
				AlertDialog.Builder alertBuilder = DebugUtils.createDialogBuilder(context);

				alertBuilder.setMessage(adInfo);
				alertBuilder.setTitle("Ad Information");

				// The Share listener receives the same text that the dialog shows.
				alertBuilder.setPositiveButton("Share", new ShareListener(info, adInfo, (byte) 0));
				alertBuilder.setNegativeButton("Close", NoopListener.INSTANCE);

				alertBuilder.create().show();
				return;
			}
			// Without an Activity context no dialog is built, so the click only logs an error.
			int logLevel = DebugLog.level;
			DebugLog.error("Can not create dialog without Activity Context");
			return;
		}
		if(buttonID == creativePreviewButtonId) {
			int logLevel = DebugLog.level;
			DebugLog.info("Debug mode [Creative Preview] selected.");
			Executors2.background.execute(new DebugRunnable(info, ((byte) 1)));
			return;
		}
		if(buttonID == troubleshootingButtonId) {
			int logLevel = DebugLog.level;
			DebugLog.info("Debug mode [Troubleshooting] selected.");
			Executors2.background.execute(new DebugRunnable(info, ((byte) 2)));
			return;
		}
		if(buttonID == runModeOneId) {
			TaskExecutor uiExecutor = Executors2.ui;
			TaskExecutor executor = Executors2.background;
			// With the flag on, the runnable goes straight to the UI executor. With it off, a
			// PermissionCheckRunnable runs on the background executor and receives the UI executor
			// as an argument.
			if(flags.isEnabled()) {
				uiExecutor.execute(new DebugRunnable(info, ((byte) 5)));
				return;
			}
			executor.execute(new PermissionCheckRunnable(info, uiExecutor, ((byte) 0)));
			return;
		}
		else if(buttonID == runModeTwoId) {
			TaskExecutor uiExecutor = Executors2.ui;
			TaskExecutor executor = Executors2.background;
			if(flags.isEnabled()) {
				uiExecutor.execute(new DebugRunnable(info, ((byte) 0)));
				return;
			}
			executor.execute(new PermissionCheckRunnable(info, uiExecutor, ((byte) 1)));
			return;
		}
	}
	
}
