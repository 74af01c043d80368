/*
 * Stand-in for the Pushbots push service, a server that sends messages to devices, which no
 * package registry serves. It keeps what the app hands in and sends nothing: the service's part
 * in a run is a broadcast to the receiver, with the action and extras that its code reads.
 */
package com.pushbots.push;

import android.content.Context;

public class Pushbots {
	private static Pushbots instance;
	public Context appContext;
	public String senderId;
	public String appId;
	public Class<?> msgReceiver;
	public PBGenerateCustomNotification notificationBuilder;

	public static void init(Context context, String senderId, String appId) {
		instance = new Pushbots();
		instance.appContext = context.getApplicationContext();
		instance.senderId = senderId;
		instance.appId = appId;
	}

	public static Pushbots getInstance() {
		return instance;
	}

	public void setMsgReceiver(Class<?> receiver) {
		msgReceiver = receiver;
	}

	public void setNotificationBuilder(PBGenerateCustomNotification builder) {
		notificationBuilder = builder;
	}
}
