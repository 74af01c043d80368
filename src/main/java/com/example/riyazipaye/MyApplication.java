package com.example.riyazipaye;

import android.app.Application;

import com.pushbots.push.PBGenerateCustomNotification;
import com.pushbots.push.Pushbots;

/**
 * Runs once per process before any activity, so push setup is in place when messages arrive.
 */
public class MyApplication extends Application {
	// Pushbots sender id and application id
	private String senderId= "YOUR_SENDER_ID";
	private String appId = "YOUR_PUSHBOTS_APP_ID";

	@Override
	public void onCreate() {
		// Call super
		super.onCreate();

		// Initialize Pushbots
		Pushbots.init(this, senderId, appId);
		// Set the Notification Activity Class
		Pushbots.getInstance().setMsgReceiver(Backtoapplication.class);

		// Custom notification layout from res/layout/layoutnotification.xml
		PBGenerateCustomNotification PBCustom = new PBGenerateCustomNotification();
		// The title, message and icon ids must exist in layoutnotification, because they point
		// into that layout.
		PBCustom.layout = R.layout.layoutnotification;
		PBCustom.titleId = R.id.title;
		PBCustom.messageId = R.id.message;
		PBCustom.iconId = R.id.image;
		PBCustom.icondId = R.drawable.icon;
		Pushbots.getInstance().setNotificationBuilder( PBCustom);
        }

}
