/*
 * On any broadcast it receives, asks the widget service for an update without a forced refresh.
 */
package com.galtevia.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionBroadcastReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CurrentConditionsWidgetService.requestUpdate(context, false);
	}
}
