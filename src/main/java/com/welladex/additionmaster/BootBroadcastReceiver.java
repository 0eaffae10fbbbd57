/*
 * Starts the game's notification service through the action name MainActivity uses, for any
 * broadcast received.
 */
package com.welladex.additionmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent it = new Intent(MainActivity.SERVICE_NAME);
		it.setPackage(context.getPackageName());
		context.startService(it);

	}
}
