/*
 * Handles Pushbots broadcasts for notifications that were opened or received. When one is opened,
 * it reads the message map from the extras: if the map has a "url" entry it starts Browser with
 * that url, otherwise it starts Start. A received notification is only logged. Both activities are
 * started from the Pushbots application context as a new task.
 */
package com.example.riyazipaye;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pushbots.push.Pushbots;

import java.util.HashMap;

public class Backtoapplication extends BroadcastReceiver {

	/**
	 * Log tag for both debug and warning output.
	 */
	private static final String TAG = "customPushReceiver";

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle extras;
		HashMap<String, String> PushdataOpen;
		HashMap<String, String> Pushdata;

		String action = intent.getAction();
		Log.d(TAG, "action=" + action);

		if (action.equals("com.pushbots.MSG_OPENED")) {
			// Push notification is opened

			extras = intent.getExtras();
			// The payload is read from the extras and cast unchecked to a map of strings; the two
			// keys read here are "message" and "url".
			PushdataOpen = (HashMap<String, String>) extras
					.get("com.pushbots.MSG_OPEN");

			Log.w(TAG,
					"User clicked notification with Message: "
							+ PushdataOpen.get("message"));

			if(PushdataOpen.get("url") != null)
			{
				Intent myIntent = new Intent("android.intent.action.MAIN");
				myIntent.putExtra("url",PushdataOpen.get("url"));
				myIntent.setClass(Pushbots.getInstance().appContext, Browser.class);
				// A context that is not an activity can start an activity only with
				// FLAG_ACTIVITY_NEW_TASK.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Pushbots.getInstance().appContext.startActivity(myIntent);
			}
			else
			{
				Intent launch = new Intent("android.intent.action.MAIN");
				launch.setClass(Pushbots.getInstance().appContext, Start.class);
				launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Pushbots.getInstance().appContext.startActivity(launch);
			}
			

		} else if (action.equals("com.pushbots.MSG_RECEIVE")) {
			// Push notification received
			extras = intent.getExtras();
			Pushdata = (HashMap<String, String>) extras
					.get("com.pushbots.MSG_RECEIVE");
			// A received message is only logged; no activity is started.
			Log.w(TAG,
					"User Received notification with Message: "
							+ Pushdata.get("message"));

		}

	}

}
